package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * Swaps each download for the repository's stream for that download's document identifier.
 */
class RunDetailViewModel$9 implements Function<DocumentDownload, Publisher<DocumentDownload>> {
   final RunDetailViewModel this$0;

   RunDetailViewModel$9(RunDetailViewModel model) {
      this.this$0 = model;
   }

   public Publisher<DocumentDownload> apply(DocumentDownload download) throws Exception {
      return this.this$0.downloadRepository.getByDocumentIdentifier(download.getDocumentIdentifier());
   }
}
