/*
 * Copies the seconds spinner's selection back into the view model. The binding passes this
 * listener to BaseViewModel.bindSpinnerData for spinnerSeconds, and onChange writes the value
 * captured from that spinner into paceSeconds.
 */
package com.dalralix.virtualrace.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;

import com.dalralix.virtualrace.ui.viewmodels.BaseViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.TrackerSettingsViewModel;

class PaceSecondsListener implements InverseBindingListener {
    final SettingsTrackerFragmentBinding binding;

    PaceSecondsListener(SettingsTrackerFragmentBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The selection is captured first, whether or not a view model is bound.
        String paceSecondsViewModelPaceSecondsGet = BaseViewModel.captureSelectedValue(this.binding.spinnerSeconds);
        boolean viewModelJavaLangObjectNull = false;
        TrackerSettingsViewModel aViewModel = this.binding.viewModel;
        if (aViewModel != null) {
            viewModelJavaLangObjectNull = true;
        }
        boolean viewModelPaceSecondsJavaLangObjectNull = false;
        if (viewModelJavaLangObjectNull) {
            ObservableField<String> viewModelPaceSeconds = aViewModel.paceSeconds;
            if (viewModelPaceSeconds != null) {
                viewModelPaceSecondsJavaLangObjectNull = true;
            }
            // This is skipped when the view model or its paceSeconds field is null. Otherwise set
            // notifies the binding, which watches the field as local id 7, sets bit 128 and
            // rebinds spinnerSeconds.
            if (viewModelPaceSecondsJavaLangObjectNull) {
                viewModelPaceSeconds.set(paceSecondsViewModelPaceSecondsGet);
            }
        }
    }
}
