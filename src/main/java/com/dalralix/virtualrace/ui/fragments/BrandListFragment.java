/*
 * Shows the brand list by pairing the brandlist_fragment layout, bound under the
 * brandListViewModel variable, with a BrandListViewModel from the dependency provider; no extra
 * wiring is needed, so bind is not overridden.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandListViewModel;

/**
 * The brand list: the brands of the signed-in account with their events.
 */
public class BrandListFragment extends BaseFragment<BrandListViewModel, ViewDataBinding> {

    public BrandListFragment() {
        super(R.layout.brandlist_fragment, BR.brandListViewModel);
    }

    @Override
    protected BrandListViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getBrandListViewModel().get();
    }
}
