/*
 * Maps each distinct download from the shared processor to the download repository's stream for
 * the same document identifier. That stream feeds the file size display in
 * listenToRunAndManifestForFileSizeDisplay.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

class RunDetailViewModel$11
  implements Function<DocumentDownload, Publisher<DocumentDownload>>
{
  final RunDetailViewModel viewModel;

  RunDetailViewModel$11(RunDetailViewModel viewModel) {
    this.viewModel = viewModel;
  }
  
  @Override
  public Publisher<DocumentDownload> apply(DocumentDownload download) throws Exception {
    return viewModel.downloadRepository.getByDocumentIdentifier(download.getDocumentIdentifier());
  }
}
