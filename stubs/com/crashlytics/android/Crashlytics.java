// Stands in for Crashlytics (com.crashlytics.sdk.android:crashlytics, not served): its static log
// calls as the app makes them, written to android.util.Log instead of a crash report.
package com.crashlytics.android;

import android.util.Log;

/**
 * Crash-report log: each line and exception goes to the device log under the tag "Crashlytics".
 */
public class Crashlytics {
    private static final String TAG = "Crashlytics";

    /**
     * Real Crashlytics keeps this form out of logcat; this stub logs it at info.
     */
    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }
}
