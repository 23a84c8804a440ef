/*
 * Writes the pace units spinner's selection into the view model. The binding hands this listener
 * to BaseViewModel.bindSpinnerData for spinnerUnits, and onChange stores the value from
 * BaseViewModel.captureSelectedValue into paceUnits.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;

import com.dalralix.virtualrace.ui.viewmodels.BaseViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.TrackerSettingsViewModel;

class PaceUnitsListener implements InverseBindingListener {
    final SettingsTrackerFragmentBinding binding;

    PaceUnitsListener(SettingsTrackerFragmentBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The value is captured before checking for a bound view model.
        String spinnerUnitsCaptureSelectedValue = BaseViewModel.captureSelectedValue(this.binding.spinnerUnits);
        boolean viewModelJavaLangObjectNull = false;
        TrackerSettingsViewModel aViewModel = this.binding.viewModel;
        if (aViewModel != null) {
            viewModelJavaLangObjectNull = true;
        }
        boolean viewModelPaceUnitsJavaLangObjectNull = false;
        if (viewModelJavaLangObjectNull) {
            ObservableField<String> viewModelPaceUnits = aViewModel.paceUnits;
            if (viewModelPaceUnits != null) {
                viewModelPaceUnitsJavaLangObjectNull = true;
            }
            // Nothing is stored if the view model or paceUnits is null. Otherwise set reaches the
            // binding through local field id 5, which sets bit 32 and re-runs bindSpinnerData on
            // spinnerUnits.
            if (viewModelPaceUnitsJavaLangObjectNull) {
                viewModelPaceUnits.set(spinnerUnitsCaptureSelectedValue);
            }
        }
    }
}
