/*
 * Shows the app settings: the settings_fragment layout is bound to a SettingsViewModel from the
 * dependency provider, which bind then gives the host activity.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel;

/**
 * The app settings.
 */
public class SettingsFragment extends BaseFragment<SettingsViewModel, ViewDataBinding> {

    public SettingsFragment() {
        super(R.layout.settings_fragment, BR.viewModel);
    }

    @Override
    protected SettingsViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getSettingsViewModel().get();
    }

    @Override
    protected void bind(SettingsViewModel viewModel, ViewDataBinding binding) {
        // Requires a MainActivity host; the cast fails under any other activity.
        viewModel.setActivity((MainActivity) getActivity());
    }
}
