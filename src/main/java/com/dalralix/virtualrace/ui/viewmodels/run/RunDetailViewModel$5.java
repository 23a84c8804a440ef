/*
 * Handles the GPS-enabled check result. True continues through gpsIsEnabled. False re-enables the
 * action button and disposes both subscriptions passed in, so neither check emits again.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class RunDetailViewModel$5 implements Consumer<Boolean> {

    final RunDetailViewModel viewModel;
    /**
     * Both handles are disposed together on false, so the music check cannot go on after the GPS
     * check came back false.
     */
    final Disposable enabledDisposable;
    final Disposable musicDisposable;

    RunDetailViewModel$5(RunDetailViewModel viewModel, Disposable enabledDisposable, Disposable musicDisposable) {
        this.viewModel = viewModel;
        this.enabledDisposable = enabledDisposable;
        this.musicDisposable = musicDisposable;
    }

    @Override
    public void accept(Boolean value) throws Exception {
        if(value){
            viewModel.gpsIsEnabled();
        } else {
            RaceActivityViewModel activityViewModel = viewModel.activityViewModelReference.get();
            // The activity view model may already be gone.
            if(activityViewModel != null) activityViewModel.actionButtonIsEnabled.set(true);
            this.enabledDisposable.dispose();
            this.musicDisposable.dispose();
        }
    }
}
