/*
 * Chooses and builds the movement tracker for a run from the tracker mode stored in settings.
 * getTracker returns a deferred stream that reads the settings and creates a tracker each time it
 * is subscribed to. Most modes emit a tracker and complete at once. GPS mode first checks location
 * permission on the given activity, then waits for a fused location connection. It emits from that
 * connection's callbacks and falls back to the plain location tracker if the connection fails.
 */
package com.dalralix.virtualrace.run;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.exception.NoLocationPermissionException;
import com.dalralix.virtualrace.run.fit.GoogleFitManager;
import com.dalralix.virtualrace.run.fit.GoogleFitStepTracker;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import dalralix.com.runengine2.tracking.trackers.ConstantTracker;
import dalralix.com.runengine2.tracking.trackers.DebugLocationTracker;
import dalralix.com.runengine2.tracking.trackers.FusedLocationTracker;
import dalralix.com.runengine2.tracking.trackers.LocationTracker;
import dalralix.com.runengine2.tracking.trackers.StepTracker;
import dalralix.com.runengine2.tracking.trackers.Tracker;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.TimeSpan;

public class TrackerFactory {
	SettingsRepository settingsRepository;
	Context context;
	GoogleFitManager googleFitManager;

	@Inject
	public TrackerFactory(@NonNull Context baseContext,
						  @NonNull SettingsRepository settingsRepository,
						  GoogleFitManager googleFitManager) {

		this.context = baseContext;
		this.settingsRepository = settingsRepository;
		this.googleFitManager = googleFitManager;
	}

	/**
	 * Each successful path emits one tracker and then completes. It errors with
	 * NoLocationPermissionException when GPS mode lacks permission, and with IllegalStateException
	 * for an unrecognised mode.
	 */
	public Observable<Tracker> getTracker(final Activity activity){
		return Observable.create(new ObservableOnSubscribe<Tracker>() {
			@Override
			public void subscribe(ObservableEmitter<Tracker> e) throws Exception {
				int trackerMode = settingsRepository.getTrackerMode();
				if (trackerMode == SettingsRepository.TRACKER_MODE_DEBUG) {
					e.onNext(new DebugLocationTracker());
					e.onComplete();
				} else if (trackerMode == SettingsRepository.TRACKER_MODE_GPS) {
					if (hasLocationPermissions(activity)) { //must be checked on activity...
						// The callbacks hold the emitter only weakly, so a callback that fires
						// after the emitter has been garbage collected emits nothing.
						final WeakReference<ObservableEmitter<Tracker>> reference = new WeakReference<>(e);
						final FusedLocationTracker tracker = new FusedLocationTracker();
						FusedLocationTracker.OnConnectedListener onConnectedListener = new FusedLocationTracker.OnConnectedListener() {
							@Override
							public void onConnected(Tracker tracker) {
								final ObservableEmitter<Tracker> emitter = reference.get();
								if (emitter != null) {
									// Emits the callback's tracker argument, which shadows the
									// local FusedLocationTracker of the same name.
									emitter.onNext(tracker);
									emitter.onComplete();
								}
							}
						};
						GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
							@Override
							public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
								final ObservableEmitter<Tracker> emitter = reference.get();
								Log.e("TrackerFactory", "error getting fusedlocation tracker " + connectionResult.getErrorCode() + " message " + connectionResult.getErrorMessage());
								if (emitter != null) {
									LocationTracker tempTracker = new LocationTracker(context); //fall back to the plain LocationTracker
									emitter.onNext(tempTracker);
									emitter.onComplete();
								}
							}
						};
						// Subscription returns before either callback runs, so the emission
						// arrives later. The trackers are built with the injected context, not the
						// activity.
						tracker.connect(context, onConnectedListener, onConnectionFailedListener);
					} else {
						e.onError(new NoLocationPermissionException());
					}
				} else if (trackerMode == SettingsRepository.TRACKER_MODE_CONSTANT) {
					// The constant tracker uses the configured distance and time pair, read at
					// subscription time.
					Pair<DistanceSpan, TimeSpan> constantSpeed = settingsRepository.getConstantSpeed();
					e.onNext(new ConstantTracker(constantSpeed.first, constantSpeed.second));
					e.onComplete();
				} else if (trackerMode == SettingsRepository.TRACKER_MODE_STEP) {
					// Google Fit steps are used only when settings report Fit as connected;
					// otherwise the device step tracker is used.
					if (settingsRepository.isGoogleFitConnected()) {
						e.onNext(new GoogleFitStepTracker(googleFitManager)); //google fit
					} else {
						e.onNext(new StepTracker(context)); //fallback to normal android steps
					}
					e.onComplete();
				} else {
					e.onError(new IllegalStateException("No tracker available"));
				}
			}
		});
	}

	final boolean hasLocationPermissions(Activity activity){
		// Only fine location is checked, so having coarse permission alone counts as not granted.
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		return false;
	}
}
