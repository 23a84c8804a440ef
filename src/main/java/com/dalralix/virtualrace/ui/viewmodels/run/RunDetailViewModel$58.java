/*
 * Function that ignores the mission script bundle it receives and switches to the download record
 * stream for the content identifier captured at construction, taken from the view model's download
 * repository.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

class RunDetailViewModel$58 implements Function<DocumentBundle<MissionScript>, Publisher<DocumentDownload>> {
   final RunDetailViewModel viewModel;

   final String contentId;

   RunDetailViewModel$58(RunDetailViewModel viewModel, String contentId) {
      this.viewModel = viewModel;
      this.contentId = contentId;
   }

   public Publisher<DocumentDownload> apply(@NonNull DocumentBundle<MissionScript> bundle) throws Exception {
      // The bundle only triggers the switch. The lookup key is always the captured contentId and
      // is never read from the bundle.
      return this.viewModel.downloadRepository.getByDocumentIdentifier(this.contentId);
   }
}
