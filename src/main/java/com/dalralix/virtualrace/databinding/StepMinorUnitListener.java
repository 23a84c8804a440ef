/*
 * Writes the minor step spinner's selection into the view model. The binding passes this listener
 * to BaseViewModel.bindSpinnerData for stepMinorUnit, and onChange stores the captured value into
 * stepsMinor.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;

import com.dalralix.virtualrace.ui.viewmodels.BaseViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.TrackerSettingsViewModel;

class StepMinorUnitListener implements InverseBindingListener {
    final SettingsTrackerFragmentBinding binding;

    StepMinorUnitListener(SettingsTrackerFragmentBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The value is read from the spinner whether or not a view model is present.
        String stepMinorUnitCaptureSelectedValue = BaseViewModel.captureSelectedValue(this.binding.stepMinorUnit);
        boolean viewModelJavaLangObjectNull = false;
        TrackerSettingsViewModel aViewModel = this.binding.viewModel;
        if (aViewModel != null) {
            viewModelJavaLangObjectNull = true;
        }
        boolean viewModelStepsMinorJavaLangObjectNull = false;
        if (viewModelJavaLangObjectNull) {
            ObservableField<String> viewModelStepsMinor = aViewModel.stepsMinor;
            if (viewModelStepsMinor != null) {
                viewModelStepsMinorJavaLangObjectNull = true;
            }
            // This is skipped for a null model or a null stepsMinor. Otherwise set reaches the
            // binding as local field id 4, marking bit 16 so stepMinorUnit is rebound.
            if (viewModelStepsMinorJavaLangObjectNull) {
                viewModelStepsMinor.set(stepMinorUnitCaptureSelectedValue);
            }
        }
    }
}
