/*
 * Logs at debug level only the message of an error raised while looking for an existing document.
 * The stack trace is dropped and nothing is rethrown.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$18 implements Consumer<Throwable> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$18(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void accept(Throwable throwable) throws Exception {
        Log.d("RunDetailViewModel", "error looking for existing document " + throwable.getMessage());
    }
}
