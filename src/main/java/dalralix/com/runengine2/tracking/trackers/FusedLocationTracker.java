/*
 * Adapts the Google Play services fused location provider to the Tracker interface. connect builds
 * and connects a GoogleApiClient asynchronously, and it must come first because warmup, start,
 * pause and stop all use that client. Locations arriving before start are held as the single
 * latest one; start replays it, and after that each location goes straight into a
 * BehaviorProcessor. Updates are requested only once the client is connected, either immediately
 * or from onConnected if start was already called. A connection failure or a missing permission
 * ends the stream with an error.
 */
package dalralix.com.runengine2.tracking.trackers;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

/**
 * Simple location tracker to get updates from the fused location provider
 */

public class FusedLocationTracker implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,  LocationListener, Tracker<Location> {
    private static final String TAG = "FusedLocationTracker";



    /**
     * Carries the failing ConnectionResult, so subscribers receiving it through onError can
     * inspect the full result. Its message is the result's error message.
     */
    static public class ConnectionFailedException extends Exception{
        public final ConnectionResult connectionResult;
        public ConnectionFailedException(ConnectionResult connectionResult) {
            super(connectionResult.getErrorMessage());
            this.connectionResult = connectionResult;
        }
    }

    public interface OnConnectedListener {
        void onConnected(Tracker<Location> locationTracker);
    }

    /**
     * True between start and pause. It decides whether incoming locations are broadcast or only
     * held, and whether onConnected requests updates.
     */
    private boolean mStartCalled = false;
    private GoogleApiClient mGoogleApiClient;
    private GoogleApiClient.OnConnectionFailedListener mConnectionFailedListener;
    private OnConnectedListener mConnectedListener;

    /**
     * Prevents a second requestLocationUpdates call for this listener, for example when warmup and
     * start both run after connecting.
     */
    private boolean mIsGettingUpdates = false;

    private Location mLastLocation = null;

    private BehaviorProcessor<Location> mLocationSubject = BehaviorProcessor.create();

    synchronized public void connect(Context context, OnConnectedListener onConnectedListener, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener){
        mConnectionFailedListener = onConnectionFailedListener;
        mConnectedListener = onConnectedListener;
        buildGoogleApiClient(context);
    }

    synchronized private void buildGoogleApiClient(Context context) {
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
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
     * Warmup requests location updates early so a location is available for quick use later
     */
    @Override
    synchronized public void warmup() {
        // Does nothing if the client is not yet connected; updates then begin only from
        // onConnected, once start has been called.
        startUpdates();
    }


    /**
     * Start broadcasts the location kept during warmup, if any, and makes sure updates are requested.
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
     * Pause stops the location updates and clears the connection listeners
     */
    @Override
    synchronized public void pause() {
        mStartCalled = false;
        stopUpdates();
        // With the listeners cleared, a connection result arriving after pause is not reported to
        // the caller.
        mConnectionFailedListener = null;
        mConnectedListener = null;
    }

    @Override
    synchronized public void resume() {
        start();
    }

    /**
     * Stop pauses the tracker and completes the location stream
     */
    @Override
    synchronized public void stop() {
        pause();
        // Disconnects only after pause has removed updates, because stopUpdates acts only while
        // the client is connected.
        mGoogleApiClient.disconnect();
        mLocationSubject.onComplete();
    }


    @Override
    synchronized public void onLocationChanged(Location location) {
        // Always update location time to relative now to make everything from here forward on use relative location timestamps
        location.setTime(System.currentTimeMillis());
        if (mStartCalled) {
            // Clearing here stops start from replaying a location that this branch has already
            // broadcast.
            mLastLocation = null;
            mLocationSubject.onNext(location);
        }
        else
            mLastLocation = location;
    }


    @Override
    public void onConnected(Bundle bundle) {
        if (mConnectedListener != null)
            mConnectedListener.onConnected(this);
        // The listeners are one-shot: they are cleared after the first connection result, so a
        // later onConnected does not notify again.
        mConnectedListener = null;
        mConnectionFailedListener = null;
        if (mStartCalled) {
            startUpdates();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Suspension is ignored
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ConnectionFailedException exception = new ConnectionFailedException(connectionResult);
        Log.i(TAG, "ConnectionFailed: " + connectionResult.toString());
        // onError is terminal for the processor, so no later location reaches subscribers after a
        // failed connection.
        mLocationSubject.onError(exception);
        if (mConnectionFailedListener != null)
            mConnectionFailedListener.onConnectionFailed(connectionResult);
        mConnectedListener = null;
        mConnectionFailedListener = null;
    }


    private void startUpdates() {
        if (mGoogleApiClient.isConnected() && !mIsGettingUpdates) {
            LocationRequest locationRequest = new LocationRequest();
            // Asks for updates about every second, no faster than every half second, at high
            // accuracy, and only after at least one meter of movement.
            locationRequest.setInterval(1000L);
            locationRequest.setFastestInterval(500L);
            locationRequest.setSmallestDisplacement(1.0f);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            try {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);
                mIsGettingUpdates = true;
            } catch (SecurityException e) {
                android.util.Log.e(TAG, "mLocationManager.requestLocationUpdates error", e);
                mLocationSubject.onError(e);
            }
        }
    }

    private void stopUpdates() {
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mIsGettingUpdates = false;
        }
    }


}
