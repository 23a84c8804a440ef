/*
 * Copies the minutes spinner's selection back into the view model. The binding passes this
 * listener to BaseViewModel.bindSpinnerData for spinnerMinutes, and onChange writes
 * BaseViewModel.captureSelectedValue of that spinner into paceMinutes.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;

import com.dalralix.virtualrace.ui.viewmodels.BaseViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.TrackerSettingsViewModel;

class PaceMinutesListener implements InverseBindingListener {
    final SettingsTrackerFragmentBinding binding;

    PaceMinutesListener(SettingsTrackerFragmentBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The spinner is read before the null checks, so it is queried even when no view model is
        // bound.
        String paceMinutesViewModelPaceMinutesGet = BaseViewModel.captureSelectedValue(this.binding.spinnerMinutes);
        boolean viewModelJavaLangObjectNull = false;
        TrackerSettingsViewModel aViewModel = this.binding.viewModel;
        if (aViewModel != null) {
            viewModelJavaLangObjectNull = true;
        }
        boolean viewModelPaceMinutesJavaLangObjectNull = false;
        if (viewModelJavaLangObjectNull) {
            ObservableField<String> viewModelPaceMinutes = aViewModel.paceMinutes;
            if (viewModelPaceMinutes != null) {
                viewModelPaceMinutesJavaLangObjectNull = true;
            }
            // With no view model or a null paceMinutes field, the selection is dropped. Otherwise
            // the binding observes the field under local field id 6, so set marks bit 64 and the
            // spinner is rebound.
            if (viewModelPaceMinutesJavaLangObjectNull) {
                viewModelPaceMinutes.set(paceMinutesViewModelPaceMinutesGet);
            }
        }
    }
}
