/*
 * Reloads the current mission's content when a value arrives. The emitted boolean itself is never
 * read, and nothing happens when no mission code is stored.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$44 implements Consumer<Boolean> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$44(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Boolean outOfDate) throws Exception {
        String contentId = viewModel.settingsRepository.getMissionCode();
        if(contentId != null) {
            //auto-remove the old bundle and re-download new.
            viewModel.documentRepository.removeDocument(contentId);
            // blockingFirst waits until the not-downloaded state is stored, so onDownloadClicked
            // starts from the reset record rather than the old one.
            viewModel.downloadRepository.setNotDownloaded(contentId).blockingFirst();

            viewModel.onDownloadClicked();
        }
    }
}
