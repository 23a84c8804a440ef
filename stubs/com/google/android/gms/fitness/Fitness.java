// Stands in for Google Fit (com.google.android.gms:play-services-fitness), which is not served
// here. Fit works only for a Google account signed in through Google Play services on a device;
// this stand-in answers every call as a Fit service that is not connected: sign-in is required
// and there is no resolution to offer.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Google Fit's sessions, history, config and sensors calls, as the app makes them.
 */
public final class Fitness {

    /**
     * Receives the steps Fit's step sensor counts while it is registered.
     */
    public interface OnStepsListener {
        void onSteps(int steps);
    }

    private Fitness() {
    }

    public static ConnectionResult connect(Context context) {
        return new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED);
    }

    public static Status startSession(Context context, String identifier, String name, long startTimeMillis) {
        return notConnected();
    }

    public static Status stopSession(Context context, String identifier) {
        return notConnected();
    }

    public static Status insertDistance(Context context, float metres, long startTimeMillis, long endTimeMillis) {
        return notConnected();
    }

    public static Status insertWeight(Context context, float kilograms, long timeMillis) {
        return notConnected();
    }

    /**
     * The newest weight stored in Fit, in kilograms, or null when there is none to read.
     */
    public static Float readLatestWeight(Context context) {
        return null;
    }

    public static Status disableFit(Context context) {
        return notConnected();
    }

    public static Status addStepsListener(Context context, OnStepsListener listener) {
        return notConnected();
    }

    public static Status removeStepsListener(Context context, OnStepsListener listener) {
        return notConnected();
    }

    private static Status notConnected() {
        return new Status(CommonStatusCodes.SIGN_IN_REQUIRED);
    }
}
