package com.dalralix.virtualrace.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.MainActivity;

import dalralix.com.runengine2.utils.DistanceUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The settings screens as the app shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private final DependencyProvider provider = ((MainApplication) RuntimeEnvironment.getApplication()).getDependencyProvider();

    private MainActivity start() {
        provider.getAuthRepository().store(new Credential("runner@example.com", "letmein", "runner", "token"));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <V extends View> List<V> views(MainActivity activity, Class<V> type) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<V> found = new ArrayList<>();
        collect(activity.findViewById(R.id.fragment_container), type, found);
        return found;
    }

    private static <V extends View> void collect(View view, Class<V> type, List<V> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /**
     * The device's media store with one playlist, "Long run" (id 12), and no songs.
     */
    public static class MediaStoreWithAPlaylist extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI)) {
                cursor.addRow(new Object[]{12L, "Long run"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static void open(MainActivity activity, int entry) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(entry, 0);
    }

    @Test
    public void settingsAreStoredAndShownAgain() {
        MainActivity activity = start();
        open(activity, R.id.nav_settings);
        List<RadioButton> radios = views(activity, RadioButton.class);
        radios.get(1).performClick();
        radios.get(3).performClick();
        radios.get(6).performClick();
        List<SeekBar> bars = views(activity, SeekBar.class);
        bars.get(0).setProgress(8);
        bars.get(1).setProgress(40);
        List<AppCompatSpinner> spinners = views(activity, AppCompatSpinner.class);
        spinners.get(0).setSelection(72);
        views(activity, AppCompatSpinner.class).get(1).setSelection(1);
        views(activity, Switch.class).get(0).performClick();
        assertFalse(views(activity, Switch.class).get(0).isChecked());

        open(activity, R.id.nav_run_log);
        open(activity, R.id.nav_settings);
        radios = views(activity, RadioButton.class);
        assertTrue(radios.get(1).isChecked() && radios.get(3).isChecked() && radios.get(6).isChecked());
        bars = views(activity, SeekBar.class);
        assertEquals(8, bars.get(0).getProgress());
        assertEquals(40, bars.get(1).getProgress());
        spinners = views(activity, AppCompatSpinner.class);
        assertEquals("72", spinners.get(0).getSelectedItem());
        assertEquals(1, spinners.get(1).getSelectedItemPosition());
        assertFalse(views(activity, Switch.class).get(0).isChecked());
        SettingsRepository settings = new SettingsRepository(activity);
        assertEquals(8, settings.getCountdownNumber());
        assertEquals(72, settings.getWeight().getWeightUnit().toPounds(settings.getWeight().getValue()), 0.01);
        assertTrue(settings.getShouldUseImperialUnits() && settings.getShouldUseJoulesEnergyUnits());
        assertEquals(0.4f, settings.getMusicVolume(), 0.001);
        assertEquals(SettingsRepository.MAP_SHARING_MODE_ALWAYS, settings.getMapSharingMode());
    }

    @Test
    public void trackerSettingsAreStoredAndShownAgain() {
        MainActivity activity = start();
        provider.getNavigator().goToTrackerSettings();
        List<RadioButton> radios = views(activity, RadioButton.class);
        radios.get(1).performClick();
        List<AppCompatSpinner> spinners = views(activity, AppCompatSpinner.class);
        spinners.get(2).setSelection(0);
        views(activity, AppCompatSpinner.class).get(1).setSelection(6);
        radios.get(2).performClick();
        views(activity, AppCompatSpinner.class).get(3).setSelection(3);
        views(activity, AppCompatSpinner.class).get(4).setSelection(6);
        views(activity, AppCompatSpinner.class).get(5).setSelection(1);

        open(activity, R.id.nav_settings);
        provider.getNavigator().goToTrackerSettings();
        radios = views(activity, RadioButton.class);
        assertTrue(radios.get(2).isChecked());
        spinners = views(activity, AppCompatSpinner.class);
        assertEquals("Feet", spinners.get(2).getSelectedItem());
        assertEquals("6", spinners.get(1).getSelectedItem());
        assertEquals("6", spinners.get(3).getSelectedItem());
        assertEquals("30", spinners.get(4).getSelectedItem());
        assertEquals(1, spinners.get(5).getSelectedItemPosition());
        SettingsRepository settings = new SettingsRepository(activity);
        assertEquals(SettingsRepository.TRACKER_MODE_CONSTANT, settings.getTrackerMode());
        assertEquals(390, settings.getConstantSpeed().second.getValue());
        assertEquals(DistanceUnit.MILES, settings.getConstantSpeed().first.getDistanceUnit());
        assertEquals(DistanceUnit.FEET, settings.getStrideLength().getDistanceUnit());
    }

    @Test
    public void musicSettingsChooseAPlaylistAfterAskingForStorage() throws InterruptedException {
        MainActivity activity = start();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreWithAPlaylist());
        provider.getNavigator().goToMusicSettings();
        views(activity, RadioButton.class).get(1).performClick();
        List<Switch> switches = views(activity, Switch.class);
        switches.get(0).performClick();
        switches.get(1).performClick();
        ((ViewGroup) switches.get(0).getParent()).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(333, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(12L, new SettingsRepository(activity).getMusicPlaylistId());

        open(activity, R.id.nav_settings);
        provider.getNavigator().goToMusicSettings();
        assertTrue(views(activity, RadioButton.class).get(1).isChecked());
        switches = views(activity, Switch.class);
        assertTrue(switches.get(0).isChecked() && switches.get(1).isChecked());
        assertEquals(12L, new SettingsRepository(activity).getMusicPlaylistId());
    }
}
