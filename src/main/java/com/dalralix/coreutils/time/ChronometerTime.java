package com.dalralix.coreutils.time;

/**
 * <pre>
 * Abstraction of time where it still isn't tied to the real world (i.e. no date,
 * time zone, etc.). It's just something that increments at a specific rate of
 * change. This is an alternative to tracking the elapsed time yourself.
 *
 * See Chronometer class description for details.
 * </pre>
 */
public class ChronometerTime {

    private Chronometer mChronometer;
    private double mElapsedTime;

    ChronometerTime(Chronometer chronometer, double elapsedTime) {
        mChronometer = chronometer;
        mElapsedTime = elapsedTime;
    }

    /**
     * Positive when this time is later than the argument; throws if the two belong to different
     * chronometers.
     */
    public double getTimeInvervalSinceTime(ChronometerTime chronometerTime) {
        if (chronometerTime.getChronometer() != this.getChronometer()) {
            throw new RuntimeException("Can't compare ChronometerTimes belonging to two different chronometers ");
        }
        return this.getElapsedTime() - chronometerTime.getElapsedTime();
    }

    public double getTimeInvervalSinceNow() {
        // Positive while this time is still in the future.
        return this.getElapsedTime() - this.getChronometer().getElapsedTime();
    }

    public ChronometerTime createTimeByAddingInterval(double interval) {
        // Returns a new instance; a ChronometerTime is never changed after creation.
        return new ChronometerTime(this.getChronometer(), this.mElapsedTime + interval);
    }

    Chronometer getChronometer() {
        return mChronometer;
    }

    double getElapsedTime() {
        return mElapsedTime;
    }
}
