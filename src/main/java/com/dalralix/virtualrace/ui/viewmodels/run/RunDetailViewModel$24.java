/*
 * Logs any failure of the run-duration loading stream at error level, with the stack trace. No
 * state is changed.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$24 implements Consumer<Throwable> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$24(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void accept(Throwable throwable) throws Exception {
        Log.e("RunDetailViewModel", "loadRunDuration error", throwable);
    }
}
