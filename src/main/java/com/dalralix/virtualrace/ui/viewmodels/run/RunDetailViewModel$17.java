/*
 * Logs at debug level whether an existing download was found for a fresh run description. The
 * boolean is only reported and is not acted on here.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$17 implements Consumer<Boolean> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$17(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void accept(Boolean found) throws Exception {
        Log.d("RunDetailViewModel", "found existing download for fresh RunDescription " + found);
    }
}
