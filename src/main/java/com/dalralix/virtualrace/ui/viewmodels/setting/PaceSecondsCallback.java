/*
 * Forwards any change of the view model's pace seconds text to paceTimeChanged, which recomputes
 * the pace in seconds and saves it when it differs.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import android.databinding.Observable;

class PaceSecondsCallback extends Observable.OnPropertyChangedCallback{
    final TrackerSettingsViewModel viewModel;
    PaceSecondsCallback(TrackerSettingsViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i) {
        viewModel.paceTimeChanged();
    }
}
