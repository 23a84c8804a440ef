/*
 * Shows the music settings: the settings_music_fragment layout is bound to a
 * MusicSettingsViewModel from the dependency provider, which bind then gives the host activity.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.viewmodels.setting.MusicSettingsViewModel;

/**
 * The music settings of a run.
 */
public class MusicSettingsFragment extends BaseFragment<MusicSettingsViewModel, ViewDataBinding> {

    public MusicSettingsFragment() {
        super(R.layout.settings_music_fragment, BR.viewModel);
    }

    @Override
    protected MusicSettingsViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getMusicSettingsViewModel().get();
    }

    @Override
    protected void bind(MusicSettingsViewModel viewModel, ViewDataBinding binding) {
        // The activity is passed without a cast, so this screen does not require a MainActivity
        // host, unlike DownloadsFragment or SettingsFragment.
        viewModel.setActivity(getActivity());
    }
}
