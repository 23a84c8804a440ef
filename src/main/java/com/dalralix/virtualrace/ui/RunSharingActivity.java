/*
 * Shows the sharing screen for one finished run, whose local id arrives as an extra, bound to its
 * view model. The map view is set up only where Play services are available. It is then given each
 * life cycle call, as MapView requires. Visibility, pause and resume, the results of started
 * activities and the end of the subscription go to the view model.
 */
package com.dalralix.virtualrace.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.databinding.ActivityRunSharingBinding;
import com.dalralix.virtualrace.ui.fragments.RunCompleteFragment;
import com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Shares a finished run: a card with the run's stats over its image, a photo or its map.
 */
public class RunSharingActivity extends AppCompatActivity {

    private RunSharingViewModel mViewModel;
    private ActivityRunSharingBinding mBinding;
    /**
     * Decided once in onCreate; every later map call is skipped while it is false.
     */
    private boolean mHasMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = ((MainApplication) getApplication()).getDependencyProvider().getRunShareViewModel().get();
        mViewModel.setRunLocalId(getIntent().getStringExtra(RunCompleteFragment.ARG_RUN_LOCAL_ID));
        // The id and the host are given to the view model before it subscribes at the end of
        // onCreate.
        mViewModel.setActivity(this);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_run_sharing);
        mBinding.setViewModel(mViewModel);
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The map is drawn where Play services can draw it.
        mHasMap = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;
        if (mHasMap) {
            // The saved state is passed so the map can restore itself.
            mBinding.runSharingMap.onCreate(savedInstanceState);
            mBinding.runSharingMap.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    // The map reaches the view model asynchronously, possibly after subscribe has
                    // already run.
                    mViewModel.setMap(googleMap);
                }
            });
        }
        mViewModel.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHasMap) {
            mBinding.runSharingMap.onResume();
        }
        mViewModel.mVisibilityChangedProcessor.onNext(true);
        mViewModel.onResume();
    }

    @Override
    protected void onPause() {
        // Pause mirrors resume in reverse: the view model is told first here and last in onResume,
        // and the map is paused before super.
        mViewModel.mVisibilityChangedProcessor.onNext(false);
        mViewModel.onPause();
        if (mHasMap) {
            mBinding.runSharingMap.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribed before the map is destroyed.
        mViewModel.unsubscribe();
        if (mHasMap) {
            mBinding.runSharingMap.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The results of activities this screen started go to the view model.
        mViewModel.onRequestResponse(requestCode, resultCode, data);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen instead of stepping back, returning to the host that started it.
        finish();
        return true;
    }
}
