/*
 * Logs any failure of the music-mode loading stream at error level, with the stack trace. The
 * music label is left unchanged.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$32 implements Consumer<Throwable> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$32(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void accept(Throwable throwable) throws Exception {
        Log.e("RunDetailViewModel", "loadMusicMode error", throwable);
    }
}
