/*
 * Passes the new fractional stride text to onStepsMinorChanged, which rebuilds the stride length
 * from its whole part and that value in centimetres or inches.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import android.databinding.Observable;

class StepsMinorCallback extends Observable.OnPropertyChangedCallback{
    final TrackerSettingsViewModel viewModel;
    StepsMinorCallback(TrackerSettingsViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        viewModel.onStepsMinorChanged(viewModel.stepsMinor.get());
    }
}
