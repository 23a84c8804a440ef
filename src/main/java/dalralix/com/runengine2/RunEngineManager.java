package dalralix.com.runengine2;

import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.runevents.RunEventInterface;
import dalralix.com.runengine2.runevents.RunEventQueue;
import dalralix.com.runengine2.runevents.RunQueueNode;
import dalralix.com.runengine2.tracking.TrackerManager;
import dalralix.com.runengine2.utils.CalorieCalculator;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.Stopwatch;
import dalralix.com.runengine2.utils.TimeSpan;
import dalralix.com.runengine2.utils.WeightSpan;

/**
 * Handles the lifecycle of the RunEngine components.
 * Provides access and maintains calculation of distance, pace, time and events.
 */
public class RunEngineManager {
    private static final String TAG = "RunEngineManager";

    // required for calculating how much time has elapsed, and providing streams of events
    // that are evaluated from it
    private final Stopwatch mStopwatch;
    private TrackerManager mTrackerManager;
    // measured in kgs
    final double mRunnerMassKg;
    private CompositeDisposable mCompositeSubscription = new CompositeDisposable();

    /**
     * Stores this run's events and evaluates them
     */
    final RunEventQueue mQueue = new RunEventQueue();

    /**
     * Reads the stopwatch directly, so it reflects pauses and restarts without subscribing.
     */
    public TimeSpan getCurrentElapsedTime() {
        return mStopwatch.getCurrentSpan();
    }

    public Flowable<TimeSpan> getElapsedTimeFlow() {
        return mStopwatch.getElapsedTimeFlow();
    }

    public Flowable<DistanceSpan> getTotalDistanceFlow() {
        return mTrackerManager.getTotalDistanceFlow();
    }

    /**
     * Emits only after both distance and time have emitted, and recalculates on every change of
     * either.
     */
    public Flowable<Double> getTotalCaloriesFlowable() {
        return Flowable.combineLatest(getTotalDistanceFlow(), getElapsedTimeFlow(),
                new BiFunction<DistanceSpan, TimeSpan, Double>() {
                    @Override
                    public Double apply(DistanceSpan distanceSpan, TimeSpan timeSpan) throws Exception {
                        return CalorieCalculator.calculateTotalKcalBurn(distanceSpan, timeSpan, mRunnerMassKg);
                    }
                });
    }

    public Flowable<Integer> getTotalStepsFlow() {
        return mTrackerManager.getTotalStepsFlow();
    }

    public Flowable<Location> getCurrentLocationFlow() {
        return mTrackerManager.getCurrentLocationFlow();
    }

    public Flowable<RunEventInterface> getFiredEventsFlow() {
        return mQueue.getFiredEventsFlow();
    }

    public Flowable<Set<RunQueueNode>> getQueuedEventsFlow() {
        return mQueue.getQueuedNodesFlow();
    }

    /**
     * Length in seconds of the time window of samples kept for the pace flow.
     * Samples older than this, relative to the latest sample, are dropped.
     */
    private static final int PACE_UPDATE_TIME_WINDOW_SECONDS = 60;

    /**
     * Holds the latest pace pair, so new subscribers immediately receive the most recent value.
     */
    BehaviorProcessor<Pair<DistanceSpan, TimeSpan>> paceBehaviourProcessor = BehaviorProcessor.create();

    /**
     * Evaluates the current pace to produce a series of pace items, at a fixed frequency
     *
     * @return series, or flow, of distance and time spans.
     * use the distance spans #getSpeed to calculate the pace and the time span #getTime to gather when
     * these are sampled.
     */
    public Flowable<Pair<DistanceSpan, TimeSpan>> getSpeedFlow() {
        return paceBehaviourProcessor;
    }

    /**
     * RunEvents are an interface that allow different types of events to be processed, such as
     * audio, bonuses, time based and distance based events.
     * The event is ignored if the engine is stopped.
     *
     * @param event on the queue to be fired in accordance with its own trigger
     */
    public void addRunEvent(@NonNull RunQueueNode event) {
        // Events added after stop are dropped, since the queue has been cleared and is no longer
        // fed.
        if (!isStopped()) {
            mQueue.addRunEvent(event);
        }
    }

    private int managerStatus = STOPPED;
    private static final int WARMUP = 1;
    private static final int STARTED = 2;
    private static final int PAUSED = 3;
    private static final int RESUMED = 4;
    private static final int STOPPED = 5;

    public enum RunStatus {
        INIT,
        STARTED,
        STOPPED,
        RESUMED,
        PAUSED,
        UNKNOWN
    }

    /**
     * Creates the RunEngineManager and warms up its components.
     *
     * @param trackingManager sensor manager
     * @param switchStream    flowable of {@link RunStatus}
     * @param stopwatch       stopwatch
     * @param runnerWeight    weight of the runner, converted to kilograms
     */
    public RunEngineManager(@NonNull TrackerManager trackingManager, @NonNull Flowable<RunStatus> switchStream,
                            @NonNull final Stopwatch stopwatch, @NonNull final WeightSpan runnerWeight) {
        // Converted once at construction, so calorie totals use this mass for the whole run.
        mRunnerMassKg = runnerWeight.getWeightUnit().toKilograms(runnerWeight.getValue());
        mTrackerManager = trackingManager;
        mStopwatch = stopwatch;

        // register the stream with listener methods to start and stop the manager
        mCompositeSubscription.addAll(switchStream.subscribe(new Consumer<RunStatus>() {
                    @Override
                    public void accept(RunStatus status) throws Exception {
                        Log.d(TAG, "RunStatus Change " + status);
                        switch (status) {
                            case STARTED:
                                start();
                                break;
                            case RESUMED:
                                resume();
                                break;
                            case PAUSED:
                                pause();
                                break;
                            case STOPPED:
                                stop();
                                break;
                            // Falls through into default, which only breaks, so no behaviour
                            // changes from the missing break.
                            case INIT:
                                warmup();
                            default:
                                break;
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any error or completion of the status stream stops the manager, which
                        // disposes every subscription including this one.
                        Log.e(TAG, "RunStatus Error stopping", e);
                        stop();
                    }
                },
                new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.d(TAG, "RunStatus Complete stopping");
                        stop();
                    }
                }),
                // construct the base for the speed flow
                Flowable.combineLatest(
                        // combine latest only emits once all streams have fired an item
                        getTotalDistanceFlow(),
                        getElapsedTimeFlow(),
                        // create a pair from the data from the streams
                        new BiFunction<DistanceSpan, TimeSpan, Pair<DistanceSpan, TimeSpan>>() {
                            @Override
                            public Pair<DistanceSpan, TimeSpan> apply(DistanceSpan distanceSpan,
                                                                      TimeSpan timeSpan) throws Exception {
                                return Pair.<DistanceSpan, TimeSpan>create(distanceSpan, timeSpan);
                            }
                        })
                        // sample the flow every 1.5 seconds
                        .sample(1500, TimeUnit.MILLISECONDS)
                        // accumulate the distance and time spans within the time window
                        .scanWith(new Callable<LinkedList<Pair<DistanceSpan, TimeSpan>>>() {
                            @Override
                            public LinkedList<Pair<DistanceSpan, TimeSpan>> call() throws Exception {
                                return new LinkedList<>();
                            }
                        }, new BiFunction<LinkedList<Pair<DistanceSpan, TimeSpan>>,
                                Pair<DistanceSpan, TimeSpan>,
                                LinkedList<Pair<DistanceSpan, TimeSpan>>>() {
                            @Override
                            public LinkedList<Pair<DistanceSpan, TimeSpan>> apply(
                                    LinkedList<Pair<DistanceSpan, TimeSpan>> distanceItems,
                                    Pair<DistanceSpan, TimeSpan> latestDistanceItem) throws Exception {
                                // The list passed to the accumulator is reused between emissions,
                                // so every downstream step sees the same mutated instance.
                                distanceItems.addLast(latestDistanceItem);

                                // remove items that are too old compared to the latest item
                                double currentTime = latestDistanceItem.second.getValueDefaultUnits();
                                // Drops samples from the front while the oldest is 60 seconds or
                                // more behind the newest. With samples at 0, 1.5 ... 60 s, the 0 s
                                // sample goes (60 - 0 >= 60) and the window keeps 1.5 to 60 s. The
                                // newest sample is never removed, so the list is never empty after
                                // this loop.
                                while (!distanceItems.isEmpty() && currentTime -
                                        distanceItems.getFirst().second.getValueDefaultUnits() >=
                                        PACE_UPDATE_TIME_WINDOW_SECONDS) {
                                    distanceItems.removeFirst();
                                }

                                return distanceItems;
                            }
                        })
                        // also make sure that we don't fire if nothing has been received
                        .filter(new Predicate<LinkedList<Pair<DistanceSpan, TimeSpan>>>() {
                            @Override
                            public boolean test(LinkedList<Pair<DistanceSpan, TimeSpan>> pairs) throws Exception {
                                // Kept as a guard for the pair builder below, which would
                                // otherwise emit a zero distance and zero time pair.
                                return !pairs.isEmpty();
                            }
                        })
                        // convert this to a basic array
                        .map(new Function<LinkedList<Pair<DistanceSpan, TimeSpan>>,
                                Pair<DistanceSpan, TimeSpan>[]>() {
                            @Override
                            public Pair<DistanceSpan, TimeSpan>[] apply(
                                    LinkedList<Pair<DistanceSpan, TimeSpan>> pairs) throws Exception {
                                return pairs.toArray(new Pair[pairs.size()]);
                            }
                        })
                        // if one item just emit that
                        // if more than one item sum the differences in distance and time
                        // then return in one
                        .map(new Function<Pair<DistanceSpan, TimeSpan>[], Pair<DistanceSpan, TimeSpan>>() {
                            @Override
                            public Pair<DistanceSpan, TimeSpan> apply(Pair<DistanceSpan, TimeSpan>[] pairs) throws Exception {
                                double totalDistance = 0;
                                double totalTime = 0;
                                int length = pairs.length;

                                if (length > 0) {

                                    Pair<DistanceSpan, TimeSpan> left = pairs[0];

                                    // set the initial value
                                    totalDistance = length > 1 ? 0 : left.first.getValueDefaultUnits();
                                    totalTime = length > 1 ? 0 : left.second.getValueDefaultUnits();

                                    // if we have more than 1 pair start calculating values
                                    if (length > 1) {
                                        // add the difference between each pair and its predecessor
                                        for (int i = 1; i < length; i++) {
                                            Pair<DistanceSpan, TimeSpan> right = pairs[i];
                                            Pair<DistanceSpan, TimeSpan> last = pairs[i - 1];

                                            // Summing consecutive differences telescopes to last
                                            // minus first, so the result is the change across
                                            // the window. Samples (100 m, 10 s) and (160 m, 40 s)
                                            // give 60 m and 30 s.
                                            totalDistance += right.first.getValueDefaultUnits() -
                                                    last.first.getValueDefaultUnits();

                                            totalTime += right.second.getValueDefaultUnits() -
                                                    last.second.getValueDefaultUnits();
                                        }
                                    }
                                }

                                // wrap these results in the expected pair for speed events.
                                return Pair.<DistanceSpan, TimeSpan>create(
                                        new DistanceSpan(DistanceSpan.getDefaultUnit(), totalDistance),
                                        new TimeSpan(TimeSpan.getDefaultUnit(), (long) totalTime));
                            }
                        })
                        // emit this pair to the pace flow for the UI
                        .subscribe(
                                new Consumer<Pair<DistanceSpan, TimeSpan>>() {
                                    @Override
                                    public void accept(Pair<DistanceSpan, TimeSpan> pair) throws Exception {
                                        paceBehaviourProcessor.onNext(pair);
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // forward the error to subscribers of the pace flow
                                        paceBehaviourProcessor.onError(throwable);
                                    }
                                }
                        ));

        // on instantiation the manager is stopped, therefore call warmup()
        warmup();
    }

    /**
     * Prepares and initialises each of the underlying components.
     */
    public synchronized void warmup() {
        // Warming up again while already in WARMUP does not repeat the tracker warmup.
        if (managerStatus != WARMUP) {
            mTrackerManager.warmup();
        }
        managerStatus = WARMUP;
    }

    /**
     * Releases resources and discards running processes.
     */
    public void teardown() {
        if (!isStopped()) {
            stop();
        }
    }

    /**
     * Starts running the processes, and begins retrieving data from the input sensors
     */
    final synchronized void start() {
        // A second STARTED while started does nothing; otherwise each start adds a new queue feed
        // to the composite subscription.
        if (managerStatus != STARTED) {
            Disposable promptDisposable =
                    // get the most current total distance and combine it with the elapsed time
                    // this is for evaluating whether the queued events should fire
                    Flowable.combineLatest(
                            mTrackerManager.getTotalDistanceFlow(),
                            mStopwatch.getElapsedTimeFlow(),
                            new BiFunction<DistanceSpan, TimeSpan, Pair<DistanceSpan, TimeSpan>>() {
                                @Override
                                public Pair<DistanceSpan, TimeSpan> apply(DistanceSpan distanceSpan, TimeSpan timeSpan) throws Exception {
                                    return new Pair<>(distanceSpan, timeSpan);
                                }
                            })
                            // feed these results to the event queue
                            .subscribeOn(Schedulers.computation())
                            .onBackpressureLatest()
                            .subscribe(
                                    new Consumer<Pair<DistanceSpan, TimeSpan>>() {
                                        @Override
                                        public void accept(Pair<DistanceSpan, TimeSpan> distanceSpanTimeSpanPair) throws Exception {
                                            mQueue.processCurrentSpan(distanceSpanTimeSpanPair.first, distanceSpanTimeSpanPair.second);
                                        }
                                    },
                                    new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            Log.e(TAG, "Error with promptDisposable:" + throwable);
                                        }
                                    });

            // register the promptDisposable on the run manager subscription
            mCompositeSubscription.add(promptDisposable);
            mTrackerManager.start();
            // Resetting before starting makes elapsed time count from zero for each start.
            mStopwatch.reset();
            mStopwatch.start();
        }
        managerStatus = STARTED;
    }

    final synchronized void pause() {
        // Repeated pauses do not stop the tracker or stopwatch twice.
        if (managerStatus != PAUSED) {
            mTrackerManager.pause();
            mStopwatch.stop();
        }
        managerStatus = PAUSED;
    }

    final synchronized void resume() {
        // Any status other than RESUMED, including STOPPED, lets this resume the tracker and
        // restart the stopwatch.
        if (managerStatus != RESUMED) {
            mTrackerManager.resume();
            mStopwatch.start();
        }
        managerStatus = RESUMED;
    }

    /**
     * Stops all of the components. Releases resources associated with these.
     */
    final synchronized void stop() {
        // The composite is disposed here and never replaced, so the stopped state reported by
        // isStopped() is permanent for this instance.
        if (managerStatus != STOPPED) {
            mTrackerManager.stop();
            mStopwatch.stop();
            mQueue.stopAndClear();
            mCompositeSubscription.dispose();
        }
        managerStatus = STOPPED;
    }

    /**
     * Tracks disposal of the subscriptions rather than managerStatus, so it stays true after a
     * stop even if a later status change alters managerStatus.
     */
    private boolean isStopped() {
        return mCompositeSubscription.isDisposed();
    }
}
