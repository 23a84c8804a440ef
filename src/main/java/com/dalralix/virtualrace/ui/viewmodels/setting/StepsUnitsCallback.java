/*
 * Passes the new stride unit text to onStepsUnitsChanged, which converts the stored stride length
 * to feet or meters and saves it.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import android.databinding.Observable;

class StepsUnitsCallback extends Observable.OnPropertyChangedCallback {
    final TrackerSettingsViewModel viewModel;
    StepsUnitsCallback(TrackerSettingsViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        viewModel.onStepsUnitsChanged(viewModel.stepsUnits.get());
    }
}
