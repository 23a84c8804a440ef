package com.dalralix.virtualrace.run.fit;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

import dalralix.com.runengine2.tracking.Movement;
import dalralix.com.runengine2.tracking.trackers.Tracker;

/**
 * Step tracker fed by Google Fit: each Movement carries the steps Fit counted since the last one.
 * Steps that arrive while paused are dropped.
 */
public class GoogleFitStepTracker implements Tracker<Movement> {
    private final GoogleFitManager mGoogleFitManager;
    private final PublishProcessor<Movement> mMovementSubject = PublishProcessor.create();
    private Disposable mStepsDisposable;
    private volatile boolean mPaused;

    public GoogleFitStepTracker(GoogleFitManager googleFitManager) {
        mGoogleFitManager = googleFitManager;
    }

    @Override
    public int getTrackerType() {
        return TYPE_STEP;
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
        mStepsDisposable = mGoogleFitManager.getStepUpdates().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer steps) throws Exception {
                if (!mPaused) {
                    mMovementSubject.onNext(new Movement(System.currentTimeMillis(), steps));
                }
            }
        });
    }

    @Override
    public void pause() {
        mPaused = true;
    }

    @Override
    public void resume() {
        mPaused = false;
    }

    @Override
    public void stop() {
        if (mStepsDisposable != null) {
            mStepsDisposable.dispose();
        }
        mMovementSubject.onComplete();
    }
}
