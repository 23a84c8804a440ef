package dalralix.com.runengine2.tracking.trackers;

import io.reactivex.Flowable;

/**
 * Used to standardize trackers
 * Generify this Tracker to the type of events it will be calling.
 * i.e. GPS tracker generifies to Location
 */

public interface Tracker<T> {

    /**
     * Returned by getTrackerType; both GPS trackers and the mock use TYPE_GPS.
     */
    int TYPE_GPS = 1;
    int TYPE_CONSTANT = 2;
    int TYPE_STEP = 3;


    int getTrackerType();

    Class<T> getTrackerClassType();

    Flowable<T> getTrackerUpdateFlow();

    /**
     * Lets a tracker begin acquiring data before start so the first value arrives sooner.
     */
    void warmup();

    void start();

    void pause();

    void resume();

    void stop();

}
