/*
 * Logs any failure of the stream feeding the file-size display at error level, with the stack
 * trace. It changes no state.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$15 implements Consumer<Throwable> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$15(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void accept(Throwable throwable) throws Exception {
        Log.e("RunDetailViewModel", "listenToRunAndManifestForFileSizeDisplay error", throwable);
    }
}
