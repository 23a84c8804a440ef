/*
 * Runs callbacks when a value that changes linearly with time reaches each task's trigger value.
 * The current value is a starting value plus elapsed seconds on a shared monotonic clock times a
 * rate. Every change of value, rate or task set calls reviewTasks, which runs due tasks and posts
 * one delayed Handler callback for the earliest remaining trigger.
 */
package com.dalralix.coreutils;

import android.os.Handler;

import com.dalralix.coreutils.observable.Disposable;
import com.dalralix.coreutils.time.MonotonicClock;

import java.util.HashMap;
import java.util.Map;

public class TaskManager {
    private static MonotonicClock sClock;

    /**
     * Keyed by TaskHandle identity, since TaskHandle keeps Object equality, so equal trigger
     * values never collide.
     */
    protected HashMap<TaskHandle, Task> mTasks;

    /**
     * Created in the constructor, so review callbacks run on the Looper of the constructing
     * thread.
     */
    private Handler mHandler;

    /**
     * True while reviewTasks runs due tasks, so scheduleTask called from inside a task skips a
     * nested review.
     */
    private boolean mIsReviewing;
    private boolean mPaused;

    private double mInitialValue;
    private double mClockStartingValue;
    private double mChangeRate;
    private double mPausedChangeRate;

    // Identity key for a scheduled task; several tasks may share a trigger value.
    class TaskHandle {
        double mValue;

        public TaskHandle(double value) {
            mValue = value;
        }
    }

    public TaskManager(){
        mHandler = new Handler();
        mTasks = new HashMap<>();
    }

    static {
        sClock = new MonotonicClock();
    }

    public void pause() {
        if (!mPaused) {
            // mPaused is set only after re-anchoring, so setCurrentValue stores rate 0 in
            // mChangeRate and the value freezes at its current reading.
            mPausedChangeRate = mChangeRate;
            setCurrentValue(getCurrentValue(), 0);

            mPaused = true;
        }
    }

    public void resume() {
        if (mPaused) {
            mPaused = false;

            setCurrentValue(getCurrentValue(), mPausedChangeRate);

            reviewTasks();
        }
    }

    public Disposable scheduleTask(double triggerValue, final Task task) {
        final TaskHandle key = new TaskHandle(triggerValue);
        mTasks.put(key, task);

        Disposable removalSubscription = new Disposable() {
            @Override
            public void dispose() {
                mTasks.remove(key);
            }
        };

        if (!mPaused) {
            // A trigger already reached runs at once and is removed before it runs, so the
            // returned Disposable is already spent.
            if (triggerValue <= getCurrentValue()) {
                removalSubscription.dispose();

                task.run(getCurrentValue());
            }
            else {
                // Inside a review, the outer review's second pass picks up the new task when it
                // chooses the next wake-up.
                if (!mIsReviewing)
                    reviewTasks();
            }
        }

        return removalSubscription;
    }

    public void setCurrentValue(double initialValue) {
        setCurrentValue(initialValue, 0);
    }

    public void setCurrentValue(double initialValue, double changeRate) {
        mInitialValue = initialValue;
        mClockStartingValue = sClock.getElapsedSeconds();

        // While paused only the rate is saved, and mChangeRate stays 0, so the value holds at
        // initialValue until resume.
        if (mPaused)
            mPausedChangeRate = changeRate;
        else {
            mChangeRate = changeRate;

            reviewTasks();
        }
    }

    public double getCurrentValue() {
        double elapsedSeconds = sClock.getElapsedSeconds() - mClockStartingValue;

        // For example, initial 5, rate 2 and 3 seconds since anchoring give 11.
        return mInitialValue + (elapsedSeconds * mChangeRate);
    }

    public interface Task {
        void run(double value);
    }

    final void reviewTasks() {
        mIsReviewing = true;

        // Iterates over a copy because running tasks may schedule or dispose tasks, and the lookup
        // in mTasks skips any task disposed in the meantime.
        HashMap<TaskHandle, Task> iterationTasks = new HashMap<TaskHandle, Task>(mTasks);

        for (Map.Entry<TaskHandle, Task> pair : iterationTasks.entrySet()) {

            boolean shouldExecute = pair.getKey().mValue <= getCurrentValue();
            boolean shouldContinue = mTasks.get(pair.getKey()) != null;

            if (shouldExecute && shouldContinue) {
                pair.getValue().run(getCurrentValue());

                mTasks.remove(pair.getKey());
            }
        }

        mIsReviewing = false;

        Double nextTime = null;

        for (Map.Entry<TaskHandle, Task> pair : mTasks.entrySet()) {
            double triggerValue = pair.getKey().mValue;

            if ((nextTime == null) || (nextTime >= triggerValue)) {
                nextTime = triggerValue;
            }
        }

        if (nextTime != null) {
            // With rate 0 or while paused the value never reaches a trigger, so nothing is posted.
            // For example, next 10, current 4 and rate 2 wait 3 seconds, posted as 3000 ms.
            if ((mChangeRate > 0) && (!mPaused)) {
                double secondsBeforeNextTimeInterval = (nextTime - getCurrentValue()) / mChangeRate;

                reviewTasks(secondsBeforeNextTimeInterval);
            }
        }
    }

    private void reviewTasks(double waitSeconds) {
        Runnable reviewTasksRunnable = new Runnable() {
            @Override
            public void run() {
                reviewTasks();
            }
        };

        // Clears every pending message on this Handler, so at most one review stays scheduled.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(reviewTasksRunnable, (long) (waitSeconds * 1000));
    }
}
