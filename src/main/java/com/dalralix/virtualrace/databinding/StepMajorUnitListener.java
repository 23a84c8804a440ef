/*
 * Writes the major step spinner's selection into the view model. The binding hands this listener
 * to BaseViewModel.bindSpinnerData for stepMajorUnit, and onChange stores the value
 * BaseViewModel.captureSelectedValue reads from that spinner into stepsMajor.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;

import com.dalralix.virtualrace.ui.viewmodels.BaseViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.TrackerSettingsViewModel;

class StepMajorUnitListener implements InverseBindingListener {
    final SettingsTrackerFragmentBinding binding;

    StepMajorUnitListener(SettingsTrackerFragmentBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The selection is captured before the null checks, so the spinner is read even with no
        // model bound.
        String stepMajorUnitCaptureSelectedValue = BaseViewModel.captureSelectedValue(this.binding.stepMajorUnit);
        boolean viewModelJavaLangObjectNull = false;
        TrackerSettingsViewModel aViewModel = this.binding.viewModel;
        if (aViewModel != null) {
            viewModelJavaLangObjectNull = true;
        }
        boolean viewModelStepsMajorJavaLangObjectNull = false;
        if (viewModelJavaLangObjectNull) {
            ObservableField<String> viewModelStepsMajor = aViewModel.stepsMajor;
            if (viewModelStepsMajor != null) {
                viewModelStepsMajorJavaLangObjectNull = true;
            }
            // The selection is dropped if the model or stepsMajor is null. Otherwise set notifies
            // the binding through local field id 3, which sets bit 8 and rebinds the spinner's
            // selection.
            if (viewModelStepsMajorJavaLangObjectNull) {
                viewModelStepsMajor.set(stepMajorUnitCaptureSelectedValue);
            }
        }
    }
}
