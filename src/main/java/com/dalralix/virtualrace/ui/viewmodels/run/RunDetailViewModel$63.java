/*
 * Function that, after an upstream Boolean step, marks the captured download's document as not
 * downloaded in the download repository and continues with the Boolean stream the repository
 * returns.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

class RunDetailViewModel$63 implements Function<Boolean, Publisher<Boolean>> {
   final RunDetailViewModel viewModel;

   final DocumentDownload download;

   RunDetailViewModel$63(RunDetailViewModel viewModel, DocumentDownload download) {
      this.viewModel = viewModel;
      this.download = download;
   }

   public Publisher<Boolean> apply(Boolean result) throws Exception {
      // The incoming value is ignored; the identifier comes from the download captured at
      // construction.
      return this.viewModel.downloadRepository.setNotDownloaded(this.download.getDocumentIdentifier());
   }
}
