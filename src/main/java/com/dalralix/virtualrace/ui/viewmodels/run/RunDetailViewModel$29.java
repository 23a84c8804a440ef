/*
 * Logs any failure while loading the tracker mode at error level, with the stack trace. The
 * tracker label keeps its last value.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$29 implements Consumer<Throwable> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$29(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void accept(Throwable throwable) throws Exception {
        Log.e("RunDetailViewModel", "loadTrackerMode error", throwable);
    }
}
