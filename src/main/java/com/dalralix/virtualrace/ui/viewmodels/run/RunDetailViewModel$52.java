/*
 * Handles any answer to the no-GPS alert in the same way: it emits false on gpsEnabledSubject,
 * closes the alert, re-enables the action button and opens the device location settings through
 * the navigator.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.ui.dialogs.AlertDialogManager;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$52 implements Consumer<AlertDialogManager.DialogResult> {

    final RunDetailViewModel viewModel;
    /**
     * The alert this consumer answers, closed once a result arrives.
     */
    final AlertDialogManager noGpsAlert;

    RunDetailViewModel$52(RunDetailViewModel viewModel, AlertDialogManager noGpsAlert) {
        this.viewModel = viewModel;
        this.noGpsAlert = noGpsAlert;
    }

    @Override
    public void accept(AlertDialogManager.DialogResult result) throws Exception {
        viewModel.gpsEnabledSubject.onNext(false);
        noGpsAlert.dismiss();

        RaceActivityViewModel activityViewModel = viewModel.activityViewModelReference.get();
        activityViewModel.actionButtonIsEnabled.set(true);

        viewModel.navigator.goToDeviceLocationSettings();
    }
}
