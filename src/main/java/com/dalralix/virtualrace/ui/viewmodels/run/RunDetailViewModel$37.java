/*
 * Logs a failure from the run description load at error level under the RunDetailViewModel tag,
 * with the stack trace; it changes no state and does not retry.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$37 implements Consumer<Throwable> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$37(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("RunDetailViewModel", "loadRunDescription error", throwable);
    }
}
