/*
 * Passes the new whole-unit stride text to onStepsMajorChanged, which replaces the whole part of
 * the stride length, keeps its fraction and then saves it.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import android.databinding.Observable;

class StepsMajorCallback extends Observable.OnPropertyChangedCallback {
    final TrackerSettingsViewModel viewModel;
    StepsMajorCallback(TrackerSettingsViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(Observable observable, int i)
    {
        viewModel.onStepsMajorChanged(viewModel.stepsMajor.get());
    }
}
