/*
 * Shows the support screen: the support_fragment layout is bound to a SupportViewModel from the
 * dependency provider, which bind then gives the host activity.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.viewmodels.help.SupportViewModel;

/**
 * Support: the app and device details and the support e-mail.
 */
public class SupportFragment extends BaseFragment<SupportViewModel, ViewDataBinding> {

    public SupportFragment() {
        super(R.layout.support_fragment, BR.viewModel);
    }

    @Override
    protected SupportViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getSupportViewModel().get();
    }

    @Override
    protected void bind(SupportViewModel viewModel, ViewDataBinding binding) {
        // Requires a MainActivity host; the cast fails under any other activity.
        viewModel.setActivity((MainActivity) getActivity());
    }
}
