package com.dalralix.virtualrace.run.fit;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.concurrent.Callable;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.WeightSpan;
import dalralix.com.runengine2.utils.WeightUnit;

/**
 * Links the app with Google Fit: connecting, run sessions and their distance, the user's weight,
 * live steps and detaching. Each call goes to Fit when subscribed and tells whether Fit took it.
 */
public class GoogleFitManager {
    private final Context context;

    public GoogleFitManager(Context context) {
        this.context = context;
    }

    public Observable<ConnectionResult> connect() {
        return Observable.fromCallable(new Callable<ConnectionResult>() {
            @Override
            public ConnectionResult call() throws Exception {
                return Fitness.connect(context);
            }
        });
    }

    public Observable<Boolean> startSession(final String tag, final String name, final Date start) {
        return succeeded(new Callable<Status>() {
            @Override
            public Status call() throws Exception {
                return Fitness.startSession(context, tag, name, start.getTime());
            }
        });
    }

    public Observable<Boolean> stopSession(final String tag) {
        return succeeded(new Callable<Status>() {
            @Override
            public Status call() throws Exception {
                return Fitness.stopSession(context, tag);
            }
        });
    }

    /**
     * Stores the run's distance, in metres, over its start and end.
     */
    public Observable<Boolean> saveSessionData(final DistanceSpan distance, final Date start, final Date end) {
        return succeeded(new Callable<Status>() {
            @Override
            public Status call() throws Exception {
                return Fitness.insertDistance(context, (float) distance.getValueDefaultUnits(), start.getTime(), end.getTime());
            }
        });
    }

    public Observable<Boolean> saveWeight(final WeightSpan weight) {
        return succeeded(new Callable<Status>() {
            @Override
            public Status call() throws Exception {
                return Fitness.insertWeight(context, (float) weight.getValueDefaultUnits(), System.currentTimeMillis());
            }
        });
    }

    /**
     * Completes empty when Fit holds no weight.
     */
    public Maybe<WeightSpan> getMostRecentWeight() {
        return Maybe.fromCallable(new Callable<WeightSpan>() {
            @Override
            public WeightSpan call() throws Exception {
                Float kilograms = Fitness.readLatestWeight(context);
                return kilograms == null ? null : new WeightSpan(WeightUnit.KILOGRAMS, kilograms);
            }
        });
    }

    public Observable<Boolean> detachAppFromGoogleFit() {
        return succeeded(new Callable<Status>() {
            @Override
            public Status call() throws Exception {
                return Fitness.disableFit(context);
            }
        });
    }

    /**
     * Steps counted by Fit while subscribed; completes at once when Fit does not take the listener.
     */
    public Flowable<Integer> getStepUpdates() {
        return Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final FlowableEmitter<Integer> emitter) throws Exception {
                final Fitness.OnStepsListener listener = new Fitness.OnStepsListener() {
                    @Override
                    public void onSteps(int steps) {
                        emitter.onNext(steps);
                    }
                };
                if (Fitness.addStepsListener(context, listener).isSuccess()) {
                    emitter.setCancellable(new Cancellable() {
                        @Override
                        public void cancel() throws Exception {
                            Fitness.removeStepsListener(context, listener);
                        }
                    });
                } else {
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    private Observable<Boolean> succeeded(Callable<Status> call) {
        return Observable.fromCallable(call).map(new Function<Status, Boolean>() {
            @Override
            public Boolean apply(Status status) throws Exception {
                return status.isSuccess();
            }
        });
    }
}
