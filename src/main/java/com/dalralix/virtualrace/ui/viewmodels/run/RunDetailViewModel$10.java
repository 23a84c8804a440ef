/*
 * Equality test for distinctUntilChanged in loadActionImage, so that the action image reloads only
 * when a download's identifier or content state changes.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiPredicate;

// Treats two downloads as the same when identifier and content state match
class RunDetailViewModel$10
  implements BiPredicate<DocumentDownload, DocumentDownload>
{
  final RunDetailViewModel viewModel;

  RunDetailViewModel$10(RunDetailViewModel viewModel) {
    this.viewModel = viewModel;
  }
  
  @Override
  public boolean test(@NonNull DocumentDownload download, @NonNull DocumentDownload otherDownload) throws Exception {
    // Returning true makes distinctUntilChanged drop the newer item. Content state is compared
    // with ==, as onActionClicked also uses it as a switch constant.
    return download.getDocumentIdentifier().equals(otherDownload.getDocumentIdentifier())
      && download.getContentState() == otherDownload.getContentState();
  }
}
