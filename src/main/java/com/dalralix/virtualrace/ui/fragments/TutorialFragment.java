/*
 * Shows the tutorial: the tutorial_fragment layout is bound to a TutorialViewModel from the
 * dependency provider, which bind then gives the host activity.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.viewmodels.help.TutorialViewModel;

/**
 * The tutorial.
 */
public class TutorialFragment extends BaseFragment<TutorialViewModel, ViewDataBinding> {

    public TutorialFragment() {
        super(R.layout.tutorial_fragment, BR.viewModel);
    }

    @Override
    protected TutorialViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getTutorialViewModel().get();
    }

    @Override
    protected void bind(TutorialViewModel viewModel, ViewDataBinding binding) {
        // Requires a MainActivity host; the cast fails under any other activity.
        viewModel.setActivity((MainActivity) getActivity());
    }
}
