/*
 * Shows the licences screen: the licenses_fragment layout is bound under the generic viewModel
 * variable to a LicensesViewModel from the dependency provider, which bind then gives the host
 * activity.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.viewmodels.help.LicensesViewModel;

/**
 * The licences of the libraries the app uses.
 */
public class LicensesFragment extends BaseFragment<LicensesViewModel, ViewDataBinding> {

    public LicensesFragment() {
        super(R.layout.licenses_fragment, BR.viewModel);
    }

    @Override
    protected LicensesViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getLicensesViewModel().get();
    }

    @Override
    protected void bind(LicensesViewModel viewModel, ViewDataBinding binding) {
        // Requires a MainActivity host; the cast fails under any other activity.
        viewModel.setActivity((MainActivity) getActivity());
    }
}
