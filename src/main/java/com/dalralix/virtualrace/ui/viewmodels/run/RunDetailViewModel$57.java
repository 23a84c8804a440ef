/*
 * Logs a failure from starting a download at error level, naming the content id captured when the
 * handler was created, so each log line shows which document failed.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$57 implements Consumer<Throwable> {

    final RunDetailViewModel viewModel;
    final String contentId;

    RunDetailViewModel$57(RunDetailViewModel viewModel, String contentId) {
        this.viewModel = viewModel;
        this.contentId = contentId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("RunDetailViewModel", "onDownloadClicked error documentRepository.getDocument(" + contentId, throwable);
    }
}
