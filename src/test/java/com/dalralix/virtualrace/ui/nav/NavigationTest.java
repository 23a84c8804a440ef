/*
 * Checks where MainActivity and RaceActivity take the user. The first screen depends on whether a
 * credential is stored. Each drawer entry puts its fragment into the main container, and logging
 * out returns to sign-in. goToRace starts RaceActivity, which shows the run detail. All tests use
 * the application's DependencyProvider, so a credential stored through it is already in place
 * before the activity is set up.
 */
package com.dalralix.virtualrace.ui.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.RaceActivity;
import com.dalralix.virtualrace.ui.fragments.BrandListFragment;
import com.dalralix.virtualrace.ui.fragments.DownloadsFragment;
import com.dalralix.virtualrace.ui.fragments.HelpSupportFragment;
import com.dalralix.virtualrace.ui.fragments.LoginFragment;
import com.dalralix.virtualrace.ui.fragments.RaceLinkFragment;
import com.dalralix.virtualrace.ui.fragments.RunDetailFragment;
import com.dalralix.virtualrace.ui.fragments.RunLogFragment;
import com.dalralix.virtualrace.ui.fragments.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.concurrent.TimeUnit;
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    /**
     * Taken from the running application when the test instance is created. Robolectric builds a
     * new application for each test.
     */
    private final DependencyProvider provider = ((MainApplication) RuntimeEnvironment.getApplication()).getDependencyProvider();

    /**
     * The credential is stored before the activity is set up, because the first screen is chosen
     * during setup.
     */
    private MainActivity start(boolean signedIn) {
        if (signedIn) {
            provider.getAuthRepository().store(new Credential("runner@example.com", "letmein", "runner", "token"));
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Fragment screen(AppCompatActivity activity) {
        // Advances the main looper by one second, so fragment transactions and delayed posts have
        // run before the container is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void startShowsSignInWithoutAnAccount() {
        assertTrue(screen(start(false)) instanceof LoginFragment);
    }

    @Test
    public void startShowsTheBrandListWithAnAccount() {
        assertTrue(screen(start(true)) instanceof BrandListFragment);
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() {
        MainActivity activity = start(true);
        NavigationView drawer = (NavigationView) activity.findViewById(R.id.nav_view);
        // The two arrays pair by index, so the entry at position i must open the fragment at
        // position i. The last entry leads back to BrandListFragment.
        int[] entries = {R.id.nav_run_log, R.id.nav_downloads, R.id.nav_settings, R.id.nav_help_support, R.id.nav_account, R.id.nav_my_races};
        Class<?>[] screens = {RunLogFragment.class, DownloadsFragment.class, SettingsFragment.class, HelpSupportFragment.class, RaceLinkFragment.class, BrandListFragment.class};
        for (int i = 0; i < entries.length; i++) {
            // performIdentifierAction fires the menu item with no flags, as a tap in the drawer
            // would.
            drawer.getMenu().performIdentifierAction(entries[i], 0);
            // Classes are compared with equality rather than instanceof, so a subclass of the
            // expected fragment fails.
            assertEquals(screens[i], screen(activity).getClass());
        }
    }

    @Test
    public void signingOutShowsSignIn() {
        MainActivity activity = start(true);
        // Logging out while the activity is open must switch it to sign-in without rebuilding the
        // activity.
        provider.getAuthRepository().logout();
        assertTrue(screen(activity) instanceof LoginFragment);
    }

    @Test
    public void goToRaceOpensTheRunDetailInRaceActivity() {
        MainActivity activity = start(true);
        provider.getNavigator().goToRace(1, 7, "Event", new Date(0), new Date());
        // goToRace starts RaceActivity for a result, and the test takes that intent to build
        // RaceActivity itself.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        RaceActivity race = Robolectric.buildActivity(RaceActivity.class, intent).setup().get();
        assertTrue(screen(race) instanceof RunDetailFragment);
        // After setup, the race screen's views must include the run flag icon.
        assertTrue(race.findViewById(R.id.run_flag_icon) != null);
    }
}
