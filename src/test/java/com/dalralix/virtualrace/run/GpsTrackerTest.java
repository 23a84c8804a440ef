/*
 * Sets tracker mode 1 and grants fine location, starts the main activity, then reads the
 * TrackerFactory provider out of the dependency provider by reflection and asks it for a tracker.
 * It pumps the main looper until the tracker observable emits, checks that it completed with a
 * LocationTracker, then starts that tracker. A simulated GPS fix sent through the shadow location
 * manager must come out of the tracker's update flow with the same latitude.
 */
package com.dalralix.virtualrace.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.MainActivity;

import dalralix.com.runengine2.tracking.trackers.LocationTracker;
import dalralix.com.runengine2.tracking.trackers.Tracker;
import io.reactivex.observers.TestObserver;
import io.reactivex.subscribers.TestSubscriber;

import java.lang.reflect.Field;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The default GPS tracker: without Play services the fused tracker's connection fails and
 * TrackerFactory falls back to the plain LocationTracker, which passes on the device's fixes.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsTrackerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void gpsModeFallsBackToTheLocationTrackerWithoutPlayServices() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        new SettingsRepository(app).setTrackerMode(1);
        // The permission is granted before the activity and tracker are created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The component hands this provider to RunDetailViewModel.
        Field field = app.getDependencyProvider().getClass().getDeclaredField("trackerFactoryProvider");
        field.setAccessible(true);
        // test() subscribes at once, so the emission recorded in the loop below is this call's.
        TestObserver<Tracker> trackers = ((Provider<TrackerFactory>) field.get(app.getDependencyProvider())).get()
                .getTracker(activity).test();
        // Play services checks its availability on a thread of its own, then answers on the main looper.
        for (int i = 0; i < 100 && trackers.valueCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        trackers.assertComplete();
        assertTrue(trackers.values().get(0) instanceof LocationTracker);

        Tracker<Location> tracker = trackers.values().get(0);
        // Subscribes before start(), so the subscriber is in place when the first fix is passed
        // on.
        TestSubscriber<Location> fixes = tracker.getTrackerUpdateFlow().test();
        tracker.start();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.15);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Delivers the update posted to the main looper; the latitude must then match exactly,
        // with delta 0.
        ShadowLooper.idleMainLooper();
        assertEquals(51.5, fixes.values().get(0).getLatitude(), 0);
    }
}
