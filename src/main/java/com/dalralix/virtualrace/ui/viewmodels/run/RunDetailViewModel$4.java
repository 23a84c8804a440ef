/*
 * Handles the result of the music check. True continues through doesntNeedMusicAlert. False
 * re-enables the activity's action button and disposes the music subscription it was given, which
 * ends that check.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class RunDetailViewModel$4 implements Consumer<Boolean> {

    final RunDetailViewModel viewModel;
    /**
     * Subscription handed in at construction. It is disposed only on a false result.
     */
    final Disposable musicDisposable;

    RunDetailViewModel$4(RunDetailViewModel viewModel, Disposable musicDisposable) {
        this.viewModel = viewModel;
        this.musicDisposable = musicDisposable;
    }

    @Override
    public void accept(Boolean value) throws Exception {
        if(value) {
            viewModel.doesntNeedMusicAlert();
        } else {
            RaceActivityViewModel activityViewModel = viewModel.activityViewModelReference.get();
            // Null check here, like the run description handler, since the activity view model
            // may already be gone.
            if(activityViewModel != null) activityViewModel.actionButtonIsEnabled.set(true);

            this.musicDisposable.dispose();
        }
    }
}
