/*
 * Handles the answer to the permission-denied dialog. Any result except DISMISSED re-enables the
 * action button, opens the app's device settings page through the navigator and closes the dialog;
 * DISMISSED does nothing. The view model is reached through the listener's parent chain.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.ui.dialogs.AlertDialogManager;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$51$1$1 implements Consumer<AlertDialogManager.DialogResult> {

    final RunDetailViewModel$51$1 listener;
    /**
     * The dialog this consumer answers, kept so it can be closed after navigating.
     */
    final AlertDialogManager manager;

    RunDetailViewModel$51$1$1(RunDetailViewModel$51$1 listener, AlertDialogManager manager) {
        this.listener = listener;
        this.manager = manager;
    }

    @Override
    public void accept(AlertDialogManager.DialogResult result) throws Exception {
        if(result != AlertDialogManager.DialogResult.DISMISSED){

            RaceActivityViewModel activityViewModel = this.listener.parent.viewModel.activityViewModelReference.get();
            activityViewModel.actionButtonIsEnabled.set(true);

            this.listener.parent.viewModel.navigator.goToDeviceAppSettings();

            this.manager.dismiss();
        }
    }
}
