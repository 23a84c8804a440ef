package com.dalralix.virtualrace.ui.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;

/**
 * Base for the screens: takes the screen's view model from the component, binds it to the
 * screen's layout and passes the host's life cycle on to it (subscriptions while the view lives,
 * visibility, pause and resume, back and activity results), and to the screen's map if it has
 * one.
 */
public abstract class BaseFragment<T extends BaseFragmentViewModel, B extends ViewDataBinding> extends Fragment {

    /**
     * The layout inflated and the binding variable that receives the view model.
     */
    private final int mLayoutId;
    private final int mVariableId;

    protected T mViewModel;
    protected B mBinding;
    protected MapView mMapView;

    protected BaseFragment(@LayoutRes int layoutId, int variableId) {
        mLayoutId = layoutId;
        mVariableId = variableId;
    }

    /**
     * The screen's view model, from the component.
     */
    protected abstract T createViewModel(DependencyProvider dependencyProvider);

    /**
     * Hands the view model what it needs from its host and arguments before it subscribes.
     */
    protected void bind(T viewModel, B binding) {
    }

    /**
     * Shows the screen's map where Play services can draw it, and hands the map to the callback.
     */
    protected void showMap(MapView mapView, OnMapReadyCallback callback) {
        // Without Play services mMapView stays null, the callback is never called, and the map
        // life cycle calls are skipped.
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SUCCESS) {
            mMapView = mapView;
            // No saved map state is passed on, so the map starts fresh each time.
            mMapView.onCreate(null);
            mMapView.getMapAsync(callback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per fragment, so it outlives the view when the screen goes onto the back stack
        // and returns.
        mViewModel = createViewModel(((MainApplication) getActivity().getApplication()).getDependencyProvider());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, mLayoutId, container, false);
        mBinding.setVariable(mVariableId, mViewModel);
        // Runs before subscribe, so the view model has its inputs when its streams start.
        bind(mViewModel, mBinding);
        // Subscribes once per view; onDestroyView unsubscribes.
        mViewModel.subscribe();
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visible is sent before onResume, and hidden before onPause.
        mViewModel.mVisibilityChangedProcessor.onNext(true);
        mViewModel.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        mViewModel.mVisibilityChangedProcessor.onNext(false);
        mViewModel.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mViewModel.unsubscribe();
        // Views are unbound after the subscriptions end.
        mBinding.unbind();
        if (mMapView != null) {
            mMapView.onDestroy();
            // Cleared so a later view does not pass calls to a destroyed map; showMap sets it
            // again.
            mMapView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mViewModel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * False when the screen has dealt with back itself.
     */
    public boolean onBackPressed() {
        // By default the view model decides; true lets the host handle back.
        return mViewModel.onBackPressed();
    }
}
