package com.dalralix.virtualrace.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalralix.virtualrace.data.models.brands.Brand;
import com.dalralix.virtualrace.data.models.entry.event.Event;

import javax.inject.Inject;

import dalralix.com.runengine2.utils.Span;

/**
 * Wraps one FirebaseAnalytics instance and turns app actions into Firebase events: screen changes,
 * login and logout, starting a run, viewing news, opening web pages and sharing. Each tracking
 * method fills a Bundle, mostly under Firebase's predefined parameter keys, and logs one event.
 * The run and news methods both log VIEW_ITEM and are told apart by their ITEM_CATEGORY text.
 * Collection is switched on and the session timeout set once, in the constructor.
 */
public class AnalyticsManager {
    private FirebaseAnalytics mFirebaseAnalytics;

    @Inject
    public AnalyticsManager(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // 60 * 60 * 1000 milliseconds gives a session timeout of one hour.
        mFirebaseAnalytics.setSessionTimeoutDuration(60 * 60 * 1000);
    }

    public void trackScreenChange(Activity pActivity) {
        mFirebaseAnalytics.setCurrentScreen(pActivity, null, null);
    }

    public void trackScreenChange(Activity pActivity, String pScreenClass) {
        mFirebaseAnalytics.setCurrentScreen(pActivity, pScreenClass, null);
    }

    public void trackScreenChange(Activity pActivity, String pScreenClass, String pScreenClassOverride) {
        mFirebaseAnalytics.setCurrentScreen(pActivity, pScreenClass, pScreenClassOverride);
    }

    public void trackLogin(String userId) {
        // The user id is set before the LOGIN event, so that event is already tied to the user.
        mFirebaseAnalytics.setUserId(userId);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, null);
    }

    public void trackLogout() {
        // The logout event is logged while the user id is still set; clearing the id afterwards
        // stops later events from being tied to that user.
        mFirebaseAnalytics.logEvent("logout", null);
        mFirebaseAnalytics.setUserId(null);
    }

    /**
     * Run details go into standard Firebase keys: ITEM_LOCATION_ID holds the location, SEARCH_TERM
     * the source and TRAVEL_CLASS the car class.
     */
    public void trackRunStarted(String pLocationId, String runId, String titleOfRun, Span distance, String source, String search_car_class) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,"Run Started");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, runId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, titleOfRun);
        bundle.putString(FirebaseAnalytics.Param.ITEM_LOCATION_ID, pLocationId);
        // When a distance is given, its Span subclass name goes under CURRENCY and its value in
        // default units under PRICE. A null distance leaves both keys out.
        if (distance != null) {
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, distance.getClass().getSimpleName());
            bundle.putDouble(FirebaseAnalytics.Param.PRICE, distance.getValueDefaultUnits());
        }
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, source);
        bundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, search_car_class);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    public void trackNewsViewed(Brand pBrand, Event pEvent, long newsItemId, String newsTitle) {

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,"News Viewed");
        // String concatenation turns the numeric id into text, so 42 is sent as "42".
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + newsItemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, newsTitle);
        // The brand title and event title are optional; each key is added only when its object is
        // non-null.
        if(pBrand != null) {
            bundle.putString(FirebaseAnalytics.Param.ORIGIN, pBrand.getTitle());
        }
        if(pEvent!= null) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_LOCATION_ID, pEvent.getTitle());
        }
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    public void trackWebOpened(String url) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "web opened");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, url);

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void trackShared(String itemId, boolean withText, String imageMode) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "share");
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        // withText and imageMode are custom keys sent alongside the standard ones.
        bundle.putBoolean("withText", withText);
        bundle.putString("imageMode", imageMode);

        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle);
    }
}
