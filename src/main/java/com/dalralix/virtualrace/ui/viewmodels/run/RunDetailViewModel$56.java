/*
 * For a download record not yet marked DOWNLOADED, saves a new record with the same identifier and
 * the DOWNLOADED state through downloadRepository. Records already marked DOWNLOADED are left
 * alone.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

class RunDetailViewModel$56 implements Consumer<DocumentDownload> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$56(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(DocumentDownload downloadingDocument) throws Exception {
        if(downloadingDocument.getContentState() != DocumentDownload.DOWNLOADED) {
            //save a fresh copy with state 4 instead of modifying the original document
            DocumentDownload interruptedDownload = new DocumentDownload();
            interruptedDownload.setDocumentIdentifier(downloadingDocument.getDocumentIdentifier());
            interruptedDownload.setContentState(DocumentDownload.DOWNLOADED);

            // The save is subscribed on the io scheduler, while blockingFirst holds the calling
            // thread until the save emits its first result.
            viewModel.downloadRepository.save(interruptedDownload)
                    .subscribeOn(Schedulers.io())
                    .blockingFirst();
        }
    }
}
