/*
 * Shows the countdown before a run: the run_countdown_fragment layout is bound to a
 * RunCountdownViewModel from the dependency provider, which bind then gives the host activity.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.viewmodels.run.RunCountdownViewModel;

/**
 * The countdown before a run starts.
 */
public class RunCountdownFragment extends BaseFragment<RunCountdownViewModel, ViewDataBinding> {

    public RunCountdownFragment() {
        super(R.layout.run_countdown_fragment, BR.viewModel);
    }

    @Override
    protected RunCountdownViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getRunCountdownViewModel().get();
    }

    @Override
    protected void bind(RunCountdownViewModel viewModel, ViewDataBinding binding) {
        // The activity is passed without a cast, so any host activity is accepted.
        viewModel.setActivity(getActivity());
    }
}
