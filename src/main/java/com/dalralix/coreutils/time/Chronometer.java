package com.dalralix.coreutils.time;

import com.dalralix.coreutils.TaskManager;
import com.dalralix.coreutils.observable.Disposable;

/**
 * Chronometer is a wrapper around TaskManager, specifically to use method call
 * called scheduleTask() that take a ChronometerTime object rather than elapsed
 * time.
 *
 * ChronometerTime is one of two classes needed by Chronometer. The other is
 * ChronometerTask. Together they allow you to schedule tasks based on
 * current time plus a delta, rather than using elapsed time, which you have
 * to track yourself. For example:
 *
 * <pre>
 * ChronometerTime chronometerTime = new Chronometer().getCurrentTime();
 * Chronometer.scheduleTask(chronometerTime.createTimeByAddingInterval(1.0), new ChronometerTask() {
 *     public void run(ChronometerTime chronometerTime) {
 *         // ...
 *     }
 * });
 * </pre>
 */
public class Chronometer {

    /**
     * Its current value is the chronometer's elapsed time.
     */
    private TaskManager mTaskManager = new TaskManager();

    // --------------------------
    // ctor
    // --------------------------

    public Chronometer() {
        // configure task manager directly
        mTaskManager.setCurrentValue(0d, 1.0);
    }

    // --------------------------
    // ChronometerTime
    // --------------------------

    public ChronometerTime getTime(double elapsedTime) {
        // Time values are bound to this chronometer and cannot be compared across chronometers.
        return new ChronometerTime(this, elapsedTime);
    }

    public ChronometerTime getCurrentTime() {
        return getTime(getElapsedTime());
    }

    // --------------------------
    // TaskManager
    // --------------------------

    public double getElapsedTime() {
        // tricky, this is exposing a TaskManager internal
        return mTaskManager.getCurrentValue();
    }

    public void pause() {
        mTaskManager.pause();
    }

    public void resume() {
        mTaskManager.resume();
    }

    /**
     * Scheduled on the chronometer the time belongs to, not on any caller-chosen one.
     */
    public static Disposable scheduleTask(ChronometerTime time, final ChronometerTask task) {
        final Chronometer chronometer = time.getChronometer();

        TaskManager.Task runner = new TaskManager.Task() {
            @Override
            public final void run(double taskcurrentValue) {
                // Passes the time when the task actually runs, which can differ from the requested
                // time.
                task.run(chronometer.getCurrentTime());
            }
        };

        return chronometer.mTaskManager.scheduleTask(time.getElapsedTime(), runner);
    }

    /** Modifies the rate at which the current time increments per second. */
    public void setChangeRate(double rate) {
        // Re-anchors at the current elapsed value so changing the rate does not jump the time
        // already passed.
        mTaskManager.setCurrentValue(getElapsedTime(), rate);
    }
}
