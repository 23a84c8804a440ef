/*
 * Passes the new pace unit text to onPaceUnitsChanged, which picks a one-mile or one-kilometre
 * distance and saves it with the current time.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import android.databinding.Observable;

class PaceUnitsCallback extends Observable.OnPropertyChangedCallback {
    final TrackerSettingsViewModel viewModel;
    PaceUnitsCallback(TrackerSettingsViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        viewModel.onPaceUnitsChanged(viewModel.paceUnits.get());
    }
}
