/*
 * Logs a failure from comparing the manifest with the installed run document at error level under
 * the RunDetailViewModel tag, with the stack trace; nothing else happens.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$45 implements Consumer<Throwable> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$45(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("RunDetailViewModel", "compareManifestAndRunDocumentForVersioning error", throwable);
    }
}
