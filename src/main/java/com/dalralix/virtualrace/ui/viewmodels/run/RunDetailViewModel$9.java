/*
 * Function that maps a download record to the stream the download repository returns for that same
 * document identifier, so each record is replaced by that document's record stream.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

class RunDetailViewModel$9 implements Function<DocumentDownload, Publisher<DocumentDownload>> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$9(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public Publisher<DocumentDownload> apply(DocumentDownload download) throws Exception {
      return this.viewModel.downloadRepository.getByDocumentIdentifier(download.getDocumentIdentifier());
   }
}
