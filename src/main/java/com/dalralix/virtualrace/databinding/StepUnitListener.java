/*
 * Writes the step unit spinner's selection into the view model. The binding gives this listener to
 * BaseViewModel.bindSpinnerData for spinnerStepUnit, and onChange puts the value captured from
 * that spinner into stepsUnits.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;

import com.dalralix.virtualrace.ui.viewmodels.BaseViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.TrackerSettingsViewModel;

class StepUnitListener implements InverseBindingListener {
    final SettingsTrackerFragmentBinding binding;

    StepUnitListener(SettingsTrackerFragmentBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The selection is taken first, before any check for a bound model.
        String spinnerStepUnitCaptureSelectedValue = BaseViewModel.captureSelectedValue(this.binding.spinnerStepUnit);
        boolean viewModelJavaLangObjectNull = false;
        TrackerSettingsViewModel aViewModel = this.binding.viewModel;
        if (aViewModel != null) {
            viewModelJavaLangObjectNull = true;
        }
        boolean viewModelStepsUnitsJavaLangObjectNull = false;
        if (viewModelJavaLangObjectNull) {
            ObservableField<String> viewModelStepsUnits = aViewModel.stepsUnits;
            if (viewModelStepsUnits != null) {
                viewModelStepsUnitsJavaLangObjectNull = true;
            }
            // Nothing is written when the model or stepsUnits is null. Otherwise set notifies the
            // binding under local field id 11, which sets bit 2048 and re-runs bindSpinnerData on
            // spinnerStepUnit.
            if (viewModelStepsUnitsJavaLangObjectNull) {
                viewModelStepsUnits.set(spinnerStepUnitCaptureSelectedValue);
            }
        }
    }
}
