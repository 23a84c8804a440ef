/*
 * Shows the run in progress. bind gives the RunActiveViewModel the host activity and the audio
 * events recycler, then builds a MapView in code and puts it into the map container. The GoogleMap
 * reaches the view model only later, through the OnMapReadyCallback passed to the base class's
 * showMap.
 */
package com.dalralix.virtualrace.ui.fragments;

import android.support.v7.widget.LinearLayoutManager;

import com.dalralix.virtualrace.BR;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.databinding.RunActiveFragmentBinding;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.viewmodels.run.RunActiveViewModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * The run in progress: time, distance and pace, the run's events, its map and the controls.
 */
public class RunActiveFragment extends BaseFragment<RunActiveViewModel, RunActiveFragmentBinding> {

    public RunActiveFragment() {
        super(R.layout.run_active_fragment, BR.viewModel);
    }

    @Override
    protected RunActiveViewModel createViewModel(DependencyProvider dependencyProvider) {
        return dependencyProvider.getRunActiveViewModel().get();
    }

    @Override
    protected void bind(final RunActiveViewModel viewModel, RunActiveFragmentBinding binding) {
        viewModel.setActivity(getActivity());
        // A RecyclerView shows nothing without a layout manager, so one is set before the view
        // model receives the recycler.
        binding.runAudioEventsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewModel.setRecyclerView(binding.runAudioEventsRecycler);
        // The map is built from the activity context instead of coming from the layout; the view
        // model has no map until onMapReady calls setMap.
        MapView mapView = new MapView(getActivity());
        binding.mapFragmentLayout.addView(mapView);
        showMap(mapView, new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                viewModel.setMap(googleMap);
            }
        });
    }
}
