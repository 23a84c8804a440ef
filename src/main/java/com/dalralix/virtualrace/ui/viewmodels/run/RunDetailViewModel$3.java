/*
 * Acts on a should-start flag. True hands control to the view model's run-click handling. False
 * re-enables the activity's action button instead.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$3 implements Consumer<Boolean> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$3(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void accept(Boolean shouldStart) throws Exception {
        if (shouldStart.booleanValue()) {
            this.viewModel.onRunClicked();
        } else {
            // The reference can be empty once the activity view model is gone, and the button
            // update is then skipped.
            RaceActivityViewModel activityViewModel = this.viewModel.activityViewModelReference.get();
            if(activityViewModel != null) activityViewModel.actionButtonIsEnabled.set(true);
        }
    }
}
