/*
 * Turns a tracker's raw update stream into running totals of distance and steps, plus the latest
 * accepted location. The constructor picks one pipeline from the tracker's update class and type:
 * step counts are summed and scaled by stride length, distance increments are summed in meters,
 * and location fixes are filtered by accuracy and spacing, paired with the previous fix and summed
 * by the distance between them. Totals are pushed into BehaviorProcessors, so late subscribers get
 * the latest value. Lifecycle calls go straight to the tracker, and resume also makes the next
 * location increment count as zero.
 */
package dalralix.com.runengine2.tracking;

import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.processors.BehaviorProcessor;

import dalralix.com.runengine2.tracking.trackers.FusedLocationTracker;
import dalralix.com.runengine2.tracking.trackers.Tracker;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;

public class TrackerManager {
    /**
     * Largest single increment, in meters, that the distance-tracker pipeline adds to its total.
     */
    private static final double DISTANCE_UPDATE_MAXIMUM = 6.0D;
    /**
     * Largest reported accuracy, in meters, for a fused-location fix to be used; other location
     * trackers allow 50.
     */
    private static final double ACCURACY_UPDATE_THRESHOLD_FUSED = 25.0D;
    private static final double ACCURACY_UPDATE_THRESHOLD_GPS = 50.0D;
    private static final double DISTANCE_UPDATE_MINIMUM = 5.0D;

    /**
     * Starts at zero meters so subscribers see a total before any update arrives.
     */
    private final BehaviorProcessor<DistanceSpan> mTotalDistanceProcessor = BehaviorProcessor.createDefault(new DistanceSpan(DistanceUnit.METERS, 0.0D));
    /**
     * Only the step-tracker pipeline feeds this, so for other trackers it stays 0.
     */
    private final BehaviorProcessor<Integer> mTotalStepsProcessor = BehaviorProcessor.createDefault(0);
    private final Tracker mTracker;
    /**
     * No default value, so getValue() returns null until the first fix passes the filters; the
     * spacing filter reads it to find the last accepted fix.
     */
    final BehaviorProcessor<Location> mCurrentLocationProcessor;
    /**
     * Set by resume() and cleared by the next location increment, which is then forced to 0 so the
     * gap covered while paused is not added.
     */
    boolean resumedFromPause = false;

    public TrackerManager(@NonNull Tracker tracker, final DistanceSpan strideLength) {
        this.mCurrentLocationProcessor = BehaviorProcessor.create();
        this.mTracker = tracker;
        Flowable flowable;
        // Any other update class leaves all three processors at their initial state.
        if(tracker.getTrackerClassType() == Movement.class) {
            // Step tracker: steps are summed and multiplied by the stride length
            if(tracker.getTrackerType() == 3) {
                // Each reading is truncated to an int and summed; readings 3 then 4 emit totals 3
                // and 7, since scan without a seed passes the first item through.
                flowable = tracker.getTrackerUpdateFlow().map(new Function<Movement, Integer>() {
                    public Integer apply(Movement movement) throws Exception {
                        return (int)movement.getValue();
                    }
                }).scan(new BiFunction<Integer, Integer, Integer>() {
                    public Integer apply(Integer total, Integer steps) throws Exception {
                        return Integer.valueOf(total.intValue() + steps.intValue());
                    }
                }).publish().autoConnect(2);
                flowable.subscribe(this.mTotalStepsProcessor);
                flowable.map(new Function<Integer, DistanceSpan>() {
                    public DistanceSpan apply(Integer totalSteps) throws Exception {
                        // For example, 100 steps with a stride of 0.8 default units gives a
                        // distance of 80.
                        return new DistanceSpan(DistanceSpan.getDefaultUnit(), (double)totalSteps.intValue() * strideLength.getValueDefaultUnits());
                    }
                }).subscribe(this.mTotalDistanceProcessor);
            } else if(tracker.getTrackerType() == 2) {
                // Distance tracker: increments above the maximum are ignored. An increment above 6
                // meters is replaced by 0 but still emits a new total, for example 2, 10, 3 gives
                // 2, 2, 5.
                tracker.getTrackerUpdateFlow().map(new Function<Movement, Double>() {
                    public Double apply(Movement movement) throws Exception {
                        return Double.valueOf(movement.getValue() > DISTANCE_UPDATE_MAXIMUM? 0.0D: movement.getValue());
                    }
                }).scan(new BiFunction<Double, Double, Double>() {
                    public Double apply(Double total, Double increment) throws Exception {
                        return Double.valueOf(total.doubleValue() + increment.doubleValue());
                    }
                }).map(new Function<Double, DistanceSpan>() {
                    public DistanceSpan apply(Double meters) throws Exception {
                        return new DistanceSpan(DistanceUnit.METERS, meters.doubleValue());
                    }
                }).subscribe(this.mTotalDistanceProcessor);
            }
        } else if(tracker.getTrackerClassType() == Location.class) {
            // Fused trackers must meet the tighter 25-meter accuracy bound.
            final double accuracyUpdateThreshold = tracker instanceof FusedLocationTracker?ACCURACY_UPDATE_THRESHOLD_FUSED:ACCURACY_UPDATE_THRESHOLD_GPS;
            flowable = tracker.getTrackerUpdateFlow().filter(new Predicate<Location>() {
                public boolean test(Location location) throws Exception {
                    // Fixes that report no accuracy are dropped.
                    return location.hasAccuracy() && location.getAccuracy() <= accuracyUpdateThreshold;
                }
            }).filter(new Predicate<Location>() {
                public boolean test(Location location) throws Exception {
                    Location lastLocation = TrackerManager.this.mCurrentLocationProcessor.getValue();
                    // The first fix always passes; later ones must lie at least 5 meters from the
                    // last published location, so a fix 4 meters away is skipped.
                    return lastLocation == null || lastLocation.distanceTo(location) >= 5.0D;
                }
            }).map(new Function<Location, Pair<Location, Location>>() {
                public Pair<Location, Location> apply(Location location) throws Exception {
                    // Each fix is wrapped with an empty slot so the scan below can carry the
                    // previous fix forward.
                    return Pair.create(location, null);
                }
            }).scan(new BiFunction<Pair<Location, Location>, Pair<Location, Location>, Pair<Location, Location>>() {
                public Pair<Location, Location> apply(Pair<Location, Location> previous, Pair<Location, Location> current) throws Exception {
                    // With fixes A, B, C the first pair (A, null) passes through unchanged, then
                    // (A, B), then (B, C), because the previous pair's second fix becomes the new
                    // first.
                    return Pair.create(previous.second == null? (Location)previous.first: (Location)previous.second, (Location)current.first);
                }
            }).map(new Function<Pair<Location, Location>, Pair<Location, Location>>() {
                public Pair<Location, Location> apply(Pair<Location, Location> pair) throws Exception {
                    // The opening pair (A, null) becomes (A, A), giving a first increment of 0.
                    return pair.second == null? new Pair<>(pair.first, pair.first): pair;
                }
            }).publish().autoConnect(2);
            flowable.map(new Function<Pair<Location, Location>, Location>() {
                public Location apply(Pair<Location, Location> pair) throws Exception {
                    // The newest fix of each pair is published as the current location, which the
                    // spacing filter then compares against.
                    return pair.second == null?(Location)pair.first: (Location)pair.second;
                }
            }).filter(new Predicate<Location>() {
                public boolean test(Location location) throws Exception {
                    return location != null;
                }
            }).subscribe(this.mCurrentLocationProcessor);
            flowable.map(new Function<Pair<Location, Location>, Double>() {
                public Double apply(Pair<Location, Location> pair) throws Exception {
                    Double distance;
                    // Reading and clearing the flag here means only the first pair after resume()
                    // is zeroed.
                    if(resumedFromPause) {
                        resumedFromPause = false;
                        distance = 0.0D;
                    } else {
                        // Distance in meters between consecutive accepted fixes, as returned by
                        // Location.distanceTo.
                        distance = Double.valueOf(pair.first == null || pair.second == null? 0.0D: (double)((Location)pair.first).distanceTo((Location)pair.second));
                    }

                    return distance;
                }
            }).scan(new BiFunction<Double, Double, Double>() {
                // Running sum of increments, so increments 0, 6, 7 emit totals 0, 6, 13.
                public Double apply(Double total, Double increment) throws Exception {
                    return Double.valueOf(total.doubleValue() + increment.doubleValue());
                }
            }).map(new Function<Double, DistanceSpan>() {
                public DistanceSpan apply(Double meters) throws Exception {
                    return new DistanceSpan(DistanceUnit.METERS, meters.doubleValue());
                }
            }).subscribe(this.mTotalDistanceProcessor);
        }

    }

    /**
     * Returns the processor itself, so each new subscriber first receives the latest total.
     */
    public Flowable<DistanceSpan> getTotalDistanceFlow() {
        return this.mTotalDistanceProcessor;
    }

    public Flowable<Integer> getTotalStepsFlow() {
        return this.mTotalStepsProcessor;
    }

    /**
     * Subscribers get nothing here until a fix has been accepted.
     */
    public Flowable<Location> getCurrentLocationFlow() {
        return this.mCurrentLocationProcessor;
    }

    public void warmup() {
        this.mTracker.warmup();
    }

    public void start() {
        this.mTracker.start();
    }

    public void pause() {
        this.mTracker.pause();
    }

    public void resume() {
        // The flag is set before the tracker resumes, so the first update after resuming already
        // sees it.
        resumedFromPause = true;
        this.mTracker.resume();
    }

    public void stop() {
        this.mTracker.stop();
    }

}
