/*
 * Error handler for clearing a mission's download record after its document is deleted; it only
 * writes the failure and its stack trace to the Android error log.
 */
package com.dalralix.virtualrace.ui.viewmodels.downloads;

import android.util.Log;

import io.reactivex.functions.Consumer;

class ClearDownloadErrorConsumer implements Consumer<Throwable> {

    final ListItemDownloadViewModel viewModel;

    ClearDownloadErrorConsumer(ListItemDownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("ListItemDownloadVM", "missionRepository.clearDownload error", throwable);
    }
}
