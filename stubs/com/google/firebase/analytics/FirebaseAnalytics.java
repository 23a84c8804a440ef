// Stands in for FirebaseAnalytics (play-services-measurement-api 17.0.0, which is served but
// cannot run here: its getInstance needs the measurement service's classes, which are not served,
// and Firebase's own service). The calls AnalyticsManager makes, written to android.util.Log.
// Compiled over the class of the same name that the build unzips from the AAR.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Analytics that logs: each event, screen and user id goes to the device log under the tag
 * "FirebaseAnalytics" while collection is enabled.
 */
public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private boolean collectionEnabled = true;

    /** Names of the events the app logs. */
    public static class Event {
        public static final String LOGIN = "login";
        public static final String SELECT_CONTENT = "select_content";
        public static final String SHARE = "share";
        public static final String VIEW_ITEM = "view_item";
    }

    /** Names of the event parameters the app sets. */
    public static class Param {
        public static final String CONTENT_TYPE = "content_type";
        public static final String CURRENCY = "currency";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_LOCATION_ID = "item_location_id";
        public static final String ITEM_NAME = "item_name";
        public static final String ORIGIN = "origin";
        public static final String PRICE = "price";
        public static final String SEARCH_TERM = "search_term";
        public static final String TRAVEL_CLASS = "travel_class";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setSessionTimeoutDuration(long milliseconds) {
        log("session timeout " + milliseconds + " ms");
    }

    public void setUserId(String id) {
        log("user id " + id);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        log("screen " + activity.getClass().getSimpleName() + " " + screenName + " " + screenClassOverride);
    }

    public void logEvent(String name, Bundle params) {
        log("event " + name + " " + params);
    }

    private void log(String message) {
        if (collectionEnabled) {
            Log.d(TAG, message);
        }
    }
}
