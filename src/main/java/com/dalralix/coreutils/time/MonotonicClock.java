package com.dalralix.coreutils.time;

import android.os.SystemClock;

import java.util.Date;

/**
 * <pre>
 * We need a clock that always returns a monotonically increasing date value.
 *
 * Example Usage:
 *
 * // clock = new MonotonicClock(); // once, typically when application started
 *
 * // print time
 * System.out.println(clock.getCurrentDate().toString());
 *
 * // print elapsed seconds
 * System.out.println(clock.getElapsedSeconds());
 * </pre>
 */
public class MonotonicClock {

    private long mInitialAbsoluteTime;
    private long mInitialSystemTime;

    public MonotonicClock() {
        // elapsedRealtime keeps counting through sleep and ignores wall clock changes.
        mInitialAbsoluteTime = SystemClock.elapsedRealtime();
        mInitialSystemTime = System.currentTimeMillis();
    }

    private long getCurrentTimeMillis() {
        // wall clock time at construction plus the monotonic time elapsed since then
        return (SystemClock.elapsedRealtime() - mInitialAbsoluteTime) + mInitialSystemTime;
    }

    public Date getCurrentDate() {
        Date date = new Date();
        date.setTime(getCurrentTimeMillis());
        return date;
    }

    private long getElapsedMillis() {
        return SystemClock.elapsedRealtime() - mInitialAbsoluteTime;
    }

    public double getElapsedSeconds() {
        // For example, 2,500 ms gives 2.5.
        return (double)getElapsedMillis() / 1000.0;
    }

}
