/*
 * Reads a brand id from its arguments and hands it to its view model before the view model
 * subscribes, using the shared layout and binding setup of its base.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandHomeViewModel;

/**
 * The home screen of a brand: its events and news.
 */
public class BrandHomeFragment extends BaseFragment<BrandHomeViewModel, ViewDataBinding> {

    private static final String ARG_BRAND_ID = "arg_brand_id";

    /**
     * Screens are built here so the id lives in the arguments and survives recreation; for
     * example, newInstance(7) stores 7 under ARG_BRAND_ID.
     */
    public static BrandHomeFragment newInstance(long brandId) {
        Bundle args = new Bundle();
        args.putLong(ARG_BRAND_ID, brandId);
        BrandHomeFragment fragment = new BrandHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public BrandHomeFragment() {
        super(R.layout.brand_home_fragment, BR.viewModel);
    }

    @Override
    protected BrandHomeViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getBrandHomeViewModel();
    }

    @Override
    protected void bind(BrandHomeViewModel viewModel, ViewDataBinding binding) {
        // getLong gives 0 when the key is absent, as happens when the fragment is made with the
        // public constructor alone.
        viewModel.setBrandId(getArguments().getLong(ARG_BRAND_ID));
    }
}
