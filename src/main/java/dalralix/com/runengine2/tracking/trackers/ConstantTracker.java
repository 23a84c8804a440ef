/*
 * Emits a fixed-rate Movement stream. The constructor turns a distance over a time span into
 * meters per second, and a one-second interval maps each tick to a Movement carrying the current
 * time and that rate. start and resume subscribe to the interval and feed its items into a
 * PublishProcessor, which callers read through getTrackerUpdateFlow. pause drops the subscription,
 * and stop drops it and completes the stream, so subscribers see only ticks emitted after they
 * subscribe.
 */
package dalralix.com.runengine2.tracking.trackers;

import android.support.annotation.NonNull;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.processors.PublishProcessor;

import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.tracking.Movement;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.TimeSpan;

/**
 * Provides a constant stream of Movement, one update every second.
 */

public class ConstantTracker implements Tracker<Movement> {

    PublishProcessor<Movement> mMovementSubject;
    private final Observable<Movement> mIntervalObservable;
    private Disposable mSubscription = null;
    final float metersPerSecond;


    public ConstantTracker(@NonNull DistanceSpan distanceSpan, TimeSpan everyNormalizedSpan) {
        float metersPerUnitDistance = (float) distanceSpan.getDistanceUnit().toMeters(distanceSpan.getValue());
        float normTimeSeconds = (float) everyNormalizedSpan.getTimeUnit().toSeconds(everyNormalizedSpan.getValue());
        // For example, a distance converting to 1000 meters over a span of 300 seconds gives about
        // 3.33. Float division by a zero-second span yields Infinity or NaN instead of throwing.
        metersPerSecond = metersPerUnitDistance / normTimeSeconds; //distance per normalized time per second.
        mMovementSubject = PublishProcessor.create();
        // The interval is cold, so each new subscription restarts its timer and the first tick
        // after resume arrives one second later. Observable.interval emits on RxJava's computation
        // scheduler by default.
        mIntervalObservable = Observable.interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, Movement>() {
                    @Override
                    public Movement apply(Long aLong) throws Exception {
                        return new Movement(System.currentTimeMillis(), metersPerSecond);
                    }
                });

    }


    private synchronized void beginSubscription() {
        // Subscribes only when no live subscription exists, so repeated start or resume calls do
        // not run two timers.
        if (mSubscription == null || mSubscription.isDisposed()) {
            mSubscription = mIntervalObservable.subscribe(new Consumer<Movement>() {
                @Override
                public void accept(Movement movement) throws Exception {
                    mMovementSubject.onNext(movement);
                }
            });
        }
    }

    private synchronized void endSubscription() {
        if (mSubscription != null && !mSubscription.isDisposed()) {
            mSubscription.dispose();
            // Nulling the field lets beginSubscription subscribe again on resume.
            mSubscription = null;
        }
    }

    @Override
    public int getTrackerType() {
        return TYPE_CONSTANT;
    }

    @Override
    public Class<Movement> getTrackerClassType() {
        return Movement.class;
    }

    @Override
    public Flowable<Movement> getTrackerUpdateFlow() {
        return mMovementSubject;
    }


    @Override
    public void warmup() {
    }


    @Override
    public void start() {
        beginSubscription();
    }


    @Override
    public void pause() {
        endSubscription();
    }

    @Override
    public void resume() {
        beginSubscription();
    }

    @Override
    public void stop() {
        endSubscription();
        mMovementSubject.onComplete();
    }


}
