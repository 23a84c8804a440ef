/*
 * Counts ticks of a chosen TimeUnit using an RxJava interval and publishes each running total as a
 * TimeSpan. While the state is RUNNING, each tick increments the shared atomic counter and pushes
 * the new total to a BehaviorProcessor. stop ends the interval subscription, and reset also zeros
 * the counter. Subscribers to getElapsedTimeFlow receive the latest total first.
 */
package dalralix.com.runengine2.utils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class Stopwatch {

    private byte STOPPED = 0;
    byte RUNNING = 1;
    byte mState = STOPPED;
    AtomicLong elapsedTime = new AtomicLong(0);

    final TimeUnit mTimeUnit;
    private Flowable<Long> mFlowable;
    private Disposable mSubscription;

    BehaviorProcessor<TimeSpan> elapsedTimeProcessor = BehaviorProcessor.create();

    public Stopwatch(final TimeUnit _timeUnit) {
        mTimeUnit = _timeUnit;
        // The period is one unit, so each tick adds exactly one to the counter, and the first tick
        // comes one full period after subscription.
        mFlowable = Flowable.interval(1, _timeUnit)
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return mState == RUNNING;
                    }
                })
                .onBackpressureDrop()
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        elapsedTimeProcessor.onNext(new TimeSpan(_timeUnit, elapsedTime.incrementAndGet()));
                    }
                });

    }

    public void start() {
        // Ending any earlier subscription keeps a repeated start from running two intervals that
        // would each increment the counter.
        if (mSubscription != null) {
            mSubscription.dispose();
        }
        // Each start opens a fresh interval, so a partial period in progress before stop is not
        // carried over.
        mSubscription = mFlowable.subscribe();
        mState = RUNNING;
    }

    public void stop() {
        mState = STOPPED;
        if (mSubscription != null) {
            mSubscription.dispose();
        }

    }

    public void reset() {
        stop();
        // No value is pushed here, so subscribers keep seeing the last total until the next tick
        // after a restart.
        elapsedTime.set(0);
    }

    public long getCurrentValue() {
        return elapsedTime.get();
    }

    public TimeSpan getCurrentSpan() {
        return new TimeSpan(mTimeUnit, elapsedTime.get());
    }

    public Flowable<TimeSpan> getElapsedTimeFlow() {
        return elapsedTimeProcessor;
    }

}
