package dalralix.com.runengine2.tracking.trackers;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

/**
 * Simple location tracker to get GPS updates
 */

public class LocationTracker implements LocationListener, Tracker<Location> {
    private static final String TAG = "LocationTracker";

    private LocationManager mLocationManager;
    private boolean mStartCalled = false;

    private Location mLastLocation = null;

    private BehaviorProcessor<Location> mLocationSubject = BehaviorProcessor.create();

    public LocationTracker(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }


    private void startUpdates() {
        if (mLocationManager != null) {
            try {
                // Asks for GPS fixes at most every 1000 ms and only after 10 m of movement.
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, this);
            } catch (SecurityException e) {
                android.util.Log.e(TAG, "mLocationManager.requestLocationUpdates error", e);
                mLocationSubject.onError(e);
            }
        }
    }

    private void stopUpdates() {
        if (mLocationManager != null) {
            try {
                mLocationManager.removeUpdates(this);
            } catch (SecurityException e) {
                android.util.Log.e(TAG, "mLocationManager.removeUpdates error", e);
                mLocationSubject.onError(e);
            }
        }
    }

    @Override
    public int getTrackerType() {
        return TYPE_GPS;
    }


    @Override
    public Class<Location> getTrackerClassType() {
        return Location.class;
    }


    @Override
    public Flowable<Location> getTrackerUpdateFlow() {
        return mLocationSubject;
    }


    /**
     * Warmup requests GPS updates early so a location is available for quick use later
     */
    @Override
    synchronized public void warmup() {
        startUpdates();
    }


    /**
     * Start broadcasts the location kept during warmup, if any, and requests GPS updates.
     * Every following update is broadcast
     */
    @Override
    synchronized public void start() {
        mStartCalled = true;
        if (mLastLocation != null)
            mLocationSubject.onNext(mLastLocation);
        startUpdates();
    }

    /**
     * Pause removes the GPS updates and keeps the location stream open for resume
     */
    @Override
    synchronized public void pause() {
        mStartCalled = false;
        stopUpdates();
    }

    @Override
    synchronized public void resume() {
        start();
    }

    /**
     * Stop removes the GPS updates and completes the location stream
     */
    @Override
    synchronized public void stop() {
        mStartCalled = false;
        stopUpdates();
        mLocationSubject.onComplete();
    }


    @Override
    synchronized public void onLocationChanged(Location location) {
        // Always update location time to relative now to make everything from here forward on use relative location timestamps
        location.setTime(System.currentTimeMillis());
        // Before start, only the newest fix is kept for start to replay.
        if (mStartCalled) {
            mLastLocation = null;
            mLocationSubject.onNext(location);
        }
        else
            mLastLocation = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
