/*
 * Shows the help text: the help_fragment layout is bound under the generic viewModel variable to a
 * HelpViewModel from the dependency provider, which is then given the host activity.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.viewmodels.help.HelpViewModel;

/**
 * The help text.
 */
public class HelpFragment extends BaseFragment<HelpViewModel, ViewDataBinding> {

    public HelpFragment() {
        super(R.layout.help_fragment, BR.viewModel);
    }

    @Override
    protected HelpViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getHelpViewModel().get();
    }

    @Override
    protected void bind(HelpViewModel viewModel, ViewDataBinding binding) {
        // Requires a MainActivity host; the cast fails under any other activity.
        viewModel.setActivity((MainActivity) getActivity());
    }
}
