/*
 * Shows the account screen by binding the race_link_fragment layout, under the generic viewModel
 * variable, to a RaceLinkViewModel from the dependency provider, with no further wiring.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.viewmodels.RaceLinkViewModel;

/**
 * The account screen: the signed-in account, log out and change account.
 */
public class RaceLinkFragment extends BaseFragment<RaceLinkViewModel, ViewDataBinding> {

    public RaceLinkFragment() {
        super(R.layout.race_link_fragment, BR.viewModel);
    }

    @Override
    protected RaceLinkViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getRaceLinkViewModel().get();
    }
}
