/*
 * Shows the help and support menu by binding the help_support_fragment layout, under the generic
 * viewModel variable, to a HelpSupportViewModel from the dependency provider; bind adds nothing
 * further.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.viewmodels.help.HelpSupportViewModel;

/**
 * Help \& support: the menu of help, support and licences.
 */
public class HelpSupportFragment extends BaseFragment<HelpSupportViewModel, ViewDataBinding> {

    public HelpSupportFragment() {
        super(R.layout.help_support_fragment, BR.viewModel);
    }

    @Override
    protected HelpSupportViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getHelpSupportViewModel().get();
    }
}
