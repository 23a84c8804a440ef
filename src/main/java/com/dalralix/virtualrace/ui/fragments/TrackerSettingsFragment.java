/*
 * Shows the tracker settings by binding the settings_tracker_fragment layout, under the generic
 * viewModel variable, to a TrackerSettingsViewModel from the dependency provider, with no further
 * wiring.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.viewmodels.setting.TrackerSettingsViewModel;

/**
 * The tracker settings: GPS, steps or a constant pace.
 */
public class TrackerSettingsFragment extends BaseFragment<TrackerSettingsViewModel, ViewDataBinding> {

    public TrackerSettingsFragment() {
        super(R.layout.settings_tracker_fragment, BR.viewModel);
    }

    @Override
    protected TrackerSettingsViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getTrackerSettingsViewModel().get();
    }
}
