/*
 * Copies the seek bar's progress from a SettingsRunDistanceFragmentBinding into its view model's
 * seekProgress field, the write-back half of a two-way binding; the binding attaches it to the
 * seek bar on a full rebind.
 */
package com.dalralix.virtualrace.databinding;

class ProgressListener implements android.databinding.InverseBindingListener {
    final SettingsRunDistanceFragmentBinding binding;

    ProgressListener(SettingsRunDistanceFragmentBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.seekProgress
        //         is viewModel.seekProgress.set(viewModel.box(mboundView6.getProgress()))
        int mboundView6Progress = binding.mboundView6.getProgress();
        // localize variables for thread safety
        // viewModel
        com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceSettingsViewModel viewModel = binding.mViewModel;
        // viewModel.seekProgress
        android.databinding.ObservableField<java.lang.Integer> viewModelSeekProgress = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.seekProgress != null
        boolean viewModelSeekProgressJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelSeekProgress = viewModel.seekProgress;
            viewModelSeekProgressJavaLangObjectNull = (viewModelSeekProgress) != (null);
            if (viewModelSeekProgressJavaLangObjectNull) {




                // Both null checks must pass; with no view model or no seekProgress field, the
                // user's change is silently dropped. Setting the field notifies the binding, which
                // re-applies the value.
                viewModelSeekProgress.set(viewModel.box(mboundView6Progress));
            }
        }
    }
}
