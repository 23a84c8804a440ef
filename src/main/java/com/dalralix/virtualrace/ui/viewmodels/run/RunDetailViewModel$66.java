/*
 * Predicate that passes a download record only when its content state equals NOT_DOWNLOADED, so a
 * stream filtered by it drops records in any other state.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;

import io.reactivex.functions.Predicate;

class RunDetailViewModel$66 implements Predicate<DocumentDownload> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$66(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public boolean test(DocumentDownload download) throws Exception {
      return download.getContentState() == DocumentDownload.NOT_DOWNLOADED;
   }
}
