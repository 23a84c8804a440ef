/*
 * Logs a failure from loading the manifest document at error level under the RunDetailViewModel
 * tag, with the stack trace; it changes no state and does not retry.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$40 implements Consumer<Throwable> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$40(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("RunDetailViewModel", "loadManifestDocument error", throwable);
    }
}
