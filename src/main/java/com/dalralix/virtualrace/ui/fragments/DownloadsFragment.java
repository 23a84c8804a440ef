/*
 * Shows the downloads screen: the downloads_fragment layout is bound to a DownloadsViewModel from
 * the dependency provider, and bind then hands that view model the host activity.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.databinding.ViewDataBinding;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsViewModel;

/**
 * The downloaded missions, by brand.
 */
public class DownloadsFragment extends BaseFragment<DownloadsViewModel, ViewDataBinding> {

    public DownloadsFragment() {
        super(R.layout.downloads_fragment, BR.downloadsViewModel);
    }

    @Override
    protected DownloadsViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getDownloadsViewModel().get();
    }

    @Override
    protected void bind(DownloadsViewModel viewModel, ViewDataBinding binding) {
        // The cast requires a MainActivity host; under any other activity this line throws
        // ClassCastException.
        viewModel.setActivity((MainActivity) getActivity());
    }
}
