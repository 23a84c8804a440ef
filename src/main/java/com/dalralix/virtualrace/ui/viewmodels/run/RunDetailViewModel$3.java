package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Consumer;

/**
 * Starts the run when true; otherwise re-enables the action button.
 */
class RunDetailViewModel$3 implements Consumer<Boolean> {
    final /* synthetic */ RunDetailViewModel this$0;

    RunDetailViewModel$3(RunDetailViewModel this$0) {
        this.this$0 = this$0;
    }

    public void accept(Boolean shouldStart) throws Exception {
        if (shouldStart.booleanValue()) {
            this.this$0.onRunClicked();
        } else {
            RaceActivityViewModel activityViewModel = (RaceActivityViewModel) this.this$0.activityViewModelReference.get();
            if(activityViewModel != null) activityViewModel.actionButtonIsEnabled.set(true);
        }
    }
}
