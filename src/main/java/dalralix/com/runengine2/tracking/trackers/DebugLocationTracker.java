/*
 * Simulates GPS by moving a location east once per second at an adjustable speed. The constructor
 * seeds a BehaviorProcessor with a fixed starting point. Each interval tick reads the processor's
 * latest location and the current speed and builds a displaced location, which the subscription
 * pushes back into the same processor, so each step builds on the last. increaseSpeed and
 * decreaseSpeed change the speed in half-meter-per-second steps that take effect on the next tick.
 * start and resume subscribe to the interval, pause unsubscribes, and stop also completes the
 * location stream.
 */
package dalralix.com.runengine2.tracking.trackers;

import android.location.Location;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

/**
 * A GPS Tracker that produces mock locations.
 */

public class DebugLocationTracker implements Tracker<Location> {

    private static final double cSpeedStep = 0.5;
    private static final double METERS_PER_DEGREE_LONGITUDE = 111319.9;
    private final int TIME_INTERVAL_SECONDS = 1;
    private static final double DalraLixLat = 51.556125;
    private static final double DalraLixLng = -0.148390;

    /**
     * Holds the current speed in meters per second. As a BehaviorSubject it keeps a latest value
     * for each tick to read and replays it to observers of getMetersPerSecond.
     */
    BehaviorSubject<Double> mMetersPerSecondSubject = BehaviorSubject.createDefault(5.0); //starting speed 5 m/s
    BehaviorProcessor<Location> mLocationSubject = BehaviorProcessor.create();
    private final Observable<Location> mIntervalObservable;

    private Disposable mSubscription = null;


    public Observable<Double> getMetersPerSecond() {
        return mMetersPerSecondSubject;
    }

    public void increaseSpeed() {
        Double speed = mMetersPerSecondSubject.getValue();
        double speedValue = speed == null?0:speed;
        mMetersPerSecondSubject.onNext(speedValue + cSpeedStep);
    }

    public void decreaseSpeed() {
        Double speed = mMetersPerSecondSubject.getValue();
        double speedValue = speed == null?0:speed;
        // Speed is lowered only at or above one step, so it cannot go negative: 0.5 drops to 0,
        // but 0 stays 0.
        if (speedValue>= cSpeedStep)
            mMetersPerSecondSubject.onNext(speedValue - cSpeedStep);
    }



    public DebugLocationTracker() {

        // Set the starting location
        Location loc = new Location("");
        loc.setTime(System.currentTimeMillis());
        loc.setAccuracy(0f);
        loc.setLongitude(DalraLixLng);
        loc.setLatitude(DalraLixLat);
        // Seeding before the interval starts gives the first tick a location to displace, and new
        // subscribers receive it at once.
        mLocationSubject.onNext(loc);

        // Update location every second based on current speed, moving east
        mIntervalObservable = Observable.interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, Location>() {
                    @Override
                    public Location apply(Long second) throws Exception {
                        // At the default 5 m/s the displacement is 5 × 1 = 5 meters per tick.
                        return generateLocationWithDisplacement(mLocationSubject.getValue(),mMetersPerSecondSubject.getValue()* TIME_INTERVAL_SECONDS);
                    }
                });

    }



    // Creates a location moved by the given number of meters along the longitude
    static Location generateLocationWithDisplacement(Location fromLocation,double metersFromLat) {
        double lat = fromLocation.getLatitude();
        // Converts meters to degrees with a fixed meters-per-degree figure: 5 m adds 5 / 111319.9
        // ≈ 0.0000449 degrees. Latitude is unchanged, so the path runs due east.
        double lng = fromLocation.getLongitude() + metersFromLat/ METERS_PER_DEGREE_LONGITUDE;
        Location loc = new Location("");
        loc.setTime(System.currentTimeMillis());
        loc.setAccuracy(25f);
        loc.setLatitude(lat);
        loc.setLongitude(lng);
        loc.setAltitude(100);
        return loc;
    }


    private synchronized void beginSubscription() {
        // Guards against a second live subscription, which would push two locations per second and
        // double the distance covered.
        if (mSubscription == null || mSubscription.isDisposed()) {
            mSubscription = mIntervalObservable.subscribe(new Consumer<Location>() {
                @Override
                public void accept(Location location) throws Exception {
                    mLocationSubject.onNext(location);
                }
            });
        }
    }

    private synchronized void endSubscription() {
        if (mSubscription != null && !mSubscription.isDisposed()) {
            mSubscription.dispose();
            mSubscription = null;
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

    @Override
    public void warmup() {
        // Nothing to warm up for mock locations
    }


    @Override
    public void start() {
        // Actually kick off the updates
        beginSubscription();
    }


    @Override
    public void pause() {
        // Stop updates but keep every resource and object intact
        endSubscription();
    }

    @Override
    public void resume() {
        // Resume updates
        beginSubscription();
    }

    @Override
    public void stop() {
        // Stop updates and complete the location stream
        endSubscription();
        mLocationSubject.onComplete();
    }


}
