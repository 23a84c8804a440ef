package com.dalralix.virtualrace.ui.fragments;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.databinding.RunCompleteFragmentBinding;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.viewmodels.run.RunCompleteViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * A finished run, just run or from the run log: its stats, splits, events, map and sharing.
 */
public class RunCompleteFragment extends BaseFragment<RunCompleteViewModel, RunCompleteFragmentBinding> {

    /**
     * Public so that callers can put the run's local id into the arguments; bind reads it as a
     * String.
     */
    public static final String ARG_RUN_LOCAL_ID = "arg_run_local_id";

    public RunCompleteFragment() {
        super(R.layout.run_complete_fragment, BR.viewModel);
    }

    @Override
    protected RunCompleteViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getRunCompleteViewModel().get();
    }

    @Override
    protected void bind(final RunCompleteViewModel viewModel, RunCompleteFragmentBinding binding) {
        // getString returns null when the key is absent, so a fragment opened without this
        // argument passes null as the run id.
        viewModel.setRunLocalId(getArguments().getString(ARG_RUN_LOCAL_ID));
        // Unlike RunActiveFragment, the map view here comes from the layout
        // (collapsingMapFragment), and the activity is handed over together with the map when the
        // callback fires.
        showMap(binding.collapsingMapFragment, new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                viewModel.setMap(getActivity(), googleMap);
            }
        });
    }
}
