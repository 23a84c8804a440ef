/*
 * Exercises the settings, tracker, music, run distance, downloads and help screens of the main
 * activity, mostly by finding widgets in the fragment container by type and position. Most tests
 * store a credential, start the activity, open a screen through the navigation drawer or the
 * navigator, change controls, leave and come back, then check both what the widgets show and what
 * a new SettingsRepository reads back. views() idles the main looper before walking the view tree
 * in depth-first order, so each index names a widget by its place in the layout, and reordering a
 * layout moves which control an index hits. The test also supplies its own media store provider
 * and builds events, missions and download records in code.
 */
package com.dalralix.virtualrace.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.DataCoordinator;
import com.dalralix.virtualrace.data.models.brands.Brand;
import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.models.entry.event.Mission;
import com.dalralix.virtualrace.data.models.entry.event.Race;
import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;
import com.dalralix.virtualrace.data.repositories.EventRepository;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.dependency.DependencyProvider;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.utils.AppInfo;
import com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel;

import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.WeightSpan;
import dalralix.com.runengine2.utils.WeightUnit;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import us.feras.mdv.MarkdownView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The settings, downloads and help screens as the app shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * JUnit builds a new test instance for each test, so this is read afresh each time.
     */
    private final DependencyProvider provider = ((MainApplication) RuntimeEnvironment.getApplication()).getDependencyProvider();

    @Before
    public void ownRealm() {
        // Runs before each test, so every test sets its own Realm configuration.
        DataCoordinator.setRealmConfiguration(new RealmConfiguration.Builder().build());
    }

    /**
     * The credential is stored before the activity is built, so the app starts with one on hand.
     */
    private MainActivity start() {
        provider.getAuthRepository().store(new Credential("runner@example.com", "letmein", "runner", "token"));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Idles the main looper for up to a second of its clock before collecting, so the list
     * reflects the screen after pending work. Each call idles again, which is why tests call it
     * anew after each change.
     */
    private static <V extends View> List<V> views(MainActivity activity, Class<V> type) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<V> found = new ArrayList<>();
        collect(activity.findViewById(R.id.fragment_container), type, found);
        return found;
    }

    /**
     * Pre-order walk: a parent is added before its children, and children in child index order.
     */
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
     * The device's media store with one playlist, "Long run" (id 12), and no songs. (Robolectric's
     * own can't answer the query for a playlist's members.)
     */
    public static class MediaStoreWithAPlaylist extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor uses the caller's projection. MatrixCursor rejects a row whose length
            // differs from its column count, so the playlist query must ask for exactly two
            // columns, the id before the name.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any other URI, such as a playlist's members, gets an empty cursor, which gives the
            // playlist no songs.
            if (uri.equals(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI)) {
                cursor.addRow(new Object[]{12L, "Long run"});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true tells the resolver the provider loaded.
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

    /**
     * Lets the app's background work finish and the main thread show it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 20 ms. Unlike Tasks.await it asserts nothing, so each caller checks
        // the condition itself afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Runs a drawer menu item as if the user picked it, with no flags.
     */
    private static void open(MainActivity activity, int entry) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(entry, 0);
    }

    @Test
    public void settingsAreStoredAndShownAgain() {
        MainActivity activity = start();
        open(activity, R.id.nav_settings);
        // Radios 1, 3 and 6 together lead to the imperial, joule and always-share settings checked
        // at the end.
        List<RadioButton> radios = views(activity, RadioButton.class);
        radios.get(1).performClick();
        radios.get(3).performClick();
        radios.get(6).performClick();
        List<SeekBar> bars = views(activity, SeekBar.class);
        // Countdown bar set to 8; the second bar to 53, which the repository reads as a volume of
        // 0.53.
        bars.get(0).setProgress(8);
        bars.get(1).setProgress(53);
        List<AppCompatSpinner> spinners = views(activity, AppCompatSpinner.class);
        // Position 72 shows "72", so the weight list's items match their positions.
        spinners.get(0).setSelection(72);
        spinners.get(1).setSelection(1);
        views(activity, Switch.class).get(0).performClick();
        // The first switch starts on, and the click turns it off.
        assertFalse(views(activity, Switch.class).get(0).isChecked());

        // Going to the run log and back rebuilds the settings screen from stored values, so what
        // follows checks the stored state rather than the old widgets.
        open(activity, R.id.nav_run_log);
        open(activity, R.id.nav_settings);
        radios = views(activity, RadioButton.class);
        assertTrue(radios.get(1).isChecked() && radios.get(3).isChecked() && radios.get(6).isChecked());
        bars = views(activity, SeekBar.class);
        assertEquals(8, bars.get(0).getProgress());
        assertEquals(53, bars.get(1).getProgress());
        spinners = views(activity, AppCompatSpinner.class);
        assertEquals("72", spinners.get(0).getSelectedItem());
        assertEquals(1, spinners.get(1).getSelectedItemPosition());
        assertFalse(views(activity, Switch.class).get(0).isChecked());
        SettingsRepository settings = new SettingsRepository(activity);
        assertEquals(8, settings.getCountdownNumber());
        // The stored weight, converted to pounds by its own unit, must be 72 within 0.01.
        assertEquals(72, settings.getWeight().getWeightUnit().toPounds(settings.getWeight().getValue()), 0.01);
        assertTrue(settings.getShouldUseImperialUnits() && settings.getShouldUseJoulesEnergyUnits());
        assertEquals(0.53f, settings.getMusicVolume(), 0.001);
        assertEquals(SettingsRepository.MAP_SHARING_MODE_ALWAYS, settings.getMapSharingMode());
    }

    @Test
    public void aWeightInPoundsIsShownTheSameAfterARestart() {
        // Stores a unit of pounds and a weight of 51 pounds before any screen exists, as a
        // previous run would have.
        SettingsRepository before = new SettingsRepository(RuntimeEnvironment.getApplication());
        before.setWeightUnit(SettingsRepository.WEIGHT_UNIT_LB);
        before.setWeight(new WeightSpan(WeightUnit.POUNDS, 51));
        // A new repository stands in for a restart; the view model is built with null as its third
        // argument and never shown.
        SettingsViewModel settings = new SettingsViewModel(new SettingsRepository(RuntimeEnvironment.getApplication()), provider.getThemeManager(), null);
        settings.subscribe();
        // The text must show the stored 51 as is, with no change from converting between units.
        assertEquals("51", settings.weightValueText.get());
    }

    @Test
    public void aFractionalWeightIsKeptWhenTheSettingsAreShown() {
        // 70.6 kg is stored before the activity starts.
        new SettingsRepository(RuntimeEnvironment.getApplication()).setWeight(new WeightSpan(WeightUnit.KILOGRAMS, 70.6f));
        MainActivity activity = start();
        open(activity, R.id.nav_settings);
        // The spinner shows the whole part, "70", while the stored value stays 70.6, so showing
        // the screen does not write the rounded number back.
        assertEquals("70", views(activity, AppCompatSpinner.class).get(0).getSelectedItem());
        assertEquals(70.6f, new SettingsRepository(activity).getWeight().getValue(), 0.001);
    }

    @Test
    public void trackerSettingsAreStoredAndShownAgain() {
        MainActivity activity = start();
        provider.getNavigator().goToTrackerSettings();
        // After radio 1 the screen shows more spinners, and the lists are read again after each
        // change so the indices match the current layout.
        List<RadioButton> radios = views(activity, RadioButton.class);
        radios.get(1).performClick();
        List<AppCompatSpinner> spinners = views(activity, AppCompatSpinner.class);
        spinners.get(2).setSelection(0);
        views(activity, AppCompatSpinner.class).get(1).setSelection(5);
        // Clicking radio 2 after radio 1 leaves only radio 2 checked, the mode stored as constant.
        radios.get(2).performClick();
        views(activity, AppCompatSpinner.class).get(3).setSelection(3);
        views(activity, AppCompatSpinner.class).get(4).setSelection(6);
        views(activity, AppCompatSpinner.class).get(5).setSelection(1);

        open(activity, R.id.nav_settings);
        provider.getNavigator().goToTrackerSettings();
        radios = views(activity, RadioButton.class);
        assertTrue(radios.get(2).isChecked());
        spinners = views(activity, AppCompatSpinner.class);
        // Spinner 2 at position 0 shows "Feet"; spinner 1 at 5 shows "5", while spinner 3 at 3
        // shows "6" and spinner 4 at 6 shows "30", so those lists do not match their positions.
        assertEquals("Feet", spinners.get(2).getSelectedItem());
        assertEquals("5", spinners.get(1).getSelectedItem());
        assertEquals("6", spinners.get(3).getSelectedItem());
        assertEquals("30", spinners.get(4).getSelectedItem());
        assertEquals(1, spinners.get(5).getSelectedItemPosition());
        SettingsRepository settings = new SettingsRepository(activity);
        assertEquals(SettingsRepository.TRACKER_MODE_CONSTANT, settings.getTrackerMode());
        // The stored 390 equals 6 × 60 + 30, the two spinner values chosen above.
        assertEquals(390, settings.getConstantSpeed().second.getValue());
        assertEquals(DistanceUnit.MILES, settings.getConstantSpeed().first.getDistanceUnit());
        assertEquals(DistanceUnit.FEET, settings.getStrideLength().getDistanceUnit());
    }

    @Test
    public void musicSettingsChooseAPlaylistAfterAskingForStorage() throws InterruptedException {
        MainActivity activity = start();
        // Registered before the music screen opens, so the screen's queries reach this provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaStoreWithAPlaylist());
        provider.getNavigator().goToMusicSettings();
        views(activity, RadioButton.class).get(1).performClick();
        List<Switch> switches = views(activity, Switch.class);
        switches.get(0).performClick();
        switches.get(1).performClick();
        ((ViewGroup) switches.get(0).getParent()).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Robolectric records the permission request without answering, so the test grants it and
        // delivers the result to the activity by hand.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(333, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(12L, new SettingsRepository(activity).getMusicPlaylistId());

        open(activity, R.id.nav_settings);
        provider.getNavigator().goToMusicSettings();
        assertTrue(views(activity, RadioButton.class).get(1).isChecked());
        switches = views(activity, Switch.class);
        assertTrue(switches.get(0).isChecked() && switches.get(1).isChecked());
        // The playlist name is the second child of that row's first child, a place fixed by the
        // layout.
        TextView name = (TextView) ((ViewGroup) ((ViewGroup) switches.get(0).getParent()).getChildAt(0)).getChildAt(1);
        // The name is filled in after a query, so the test waits for it.
        await(() -> "Long run".equals(name.getText().toString()));
        assertEquals("Long run", name.getText().toString());
    }

    /**
     * Builds unattached missions, one per distance, coded "VR" plus the distance; missions(5000,
     * 10000) gives VR5000 and VR10000, and a null distance gives a null distance with code
     * "VRnull".
     */
    private static RealmList<Mission> missions(Integer... metres) {
        RealmList<Mission> missions = new RealmList<>();
        for (Integer distance : metres) {
            Mission mission = new Mission();
            mission.setCode("VR" + distance);
            mission.setDistance(distance);
            missions.add(mission);
        }
        return missions;
    }

    @Test
    public void runDistanceDialogChoosesAMissionDistanceOrADuration() {
        MainActivity activity = start();
        RealmList<Mission> missions = missions(5000, 10000);
        provider.getNavigator().goToRunDistanceSettings(missions);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<RadioButton> rows = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), RadioButton.class, rows);
        // Picking the second row closes the dialog and stores VR10000 with a run duration of
        // 10000.
        rows.get(1).performClick();
        assertFalse(dialog.isShowing());
        SettingsRepository settings = new SettingsRepository(activity);
        assertEquals("VR10000", settings.getMissionCode());
        assertEquals(10000, settings.getRunDuration().getValueDefaultUnits(), 0.01);

        provider.getNavigator().goToRunDistanceSettings(missions);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        rows.clear();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RadioButton.class, rows);
        // Reopening the dialog shows the stored choice: the second row checked, the first not.
        assertTrue(!rows.get(0).isChecked() && rows.get(1).isChecked());

        // A mission without a distance makes the dialog show a seek bar; moving it to 18 must
        // leave the stored 10000 unchanged.
        provider.getNavigator().goToRunDistanceSettings(missions((Integer) null));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<SeekBar> bars = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SeekBar.class, bars);
        bars.get(0).setProgress(18);
        assertEquals(10000, new SettingsRepository(activity).getRunDuration().getValueDefaultUnits(), 0.01);
    }

    @Test
    public void runDistanceDialogKeepsAMarathonMissionDistance() {
        MainActivity activity = start();
        provider.getNavigator().goToRunDistanceSettings(missions(42195));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        List<RadioButton> rows = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RadioButton.class, rows);
        rows.get(0).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The marathon mission's 42195 is stored as is.
        assertEquals(42195, new SettingsRepository(activity).getRunDuration().getValueDefaultUnits(), 0.01);
    }

    /**
     * Builds an unattached event whose brand, race and event share one id, with one 5000 mission
     * under the given code, a run description titled "Race" plus that code, and an empty workout
     * list.
     */
    private static Event event(long id, String brandTitle, String title, String missionCode) {
        Brand brand = new Brand();
        brand.setId(id);
        brand.setTitle(brandTitle);
        RunDescription description = new RunDescription();
        description.setTitle("Race " + missionCode);
        description.setMissions(missions(5000));
        description.getMissions().get(0).setCode(missionCode);
        Race race = new Race();
        race.setId(id);
        race.setRunDescription(description);
        Event event = new Event();
        event.setId(id);
        event.setTitle(title);
        event.setBrand(brand);
        event.setRace(race);
        event.setWorkouts(new RealmList<>());
        return event;
    }

    /**
     * Each call idles the main looper first, through views().
     */
    private static List<String> texts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(activity, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    @Test
    public void downloadsAreListedByBrandAndDeletedWithTheirFiles() throws Exception {
        // Mounted external storage lets the app use its external files directory for the bundles.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity activity = start();
        new EventRepository(new NetworkEventBus(), Realm::getDefaultInstance)
                .realmMergeUpdate(Arrays.asList(event(1, "Zeta", "Zeta 10K", "M2"), event(2, "Alpha", "Alpha 5K", "M1"))).blockingFirst();
        DocumentDownloadRepository downloads = new DocumentDownloadRepository(Realm::getDefaultInstance);
        File bundles = new File(activity.getExternalFilesDir(null), "downloads/content/document_bundles/virtual_races");
        for (String code : new String[]{"M1", "M2"}) {
            DocumentDownload download = downloads.getByDocumentIdentifierSync(code);
            // Each record gets state 4 and 2,000,000 bytes, which the list shows as "2.0 MB".
            download.setContentState(4);
            download.setTotalDownloadBytesSize(2000000L);
            downloads.save(download).blockingFirst();
            // Creates a folder for each bundle, so the delete below can be checked on disk; the
            // assert fails if it was not created.
            assertTrue(new File(bundles, code + "/1/script.json").getParentFile().mkdirs());
        }
        open(activity, R.id.nav_downloads);
        await(() -> texts(activity).contains("Zeta 10K"));
        // Rows are grouped and ordered by brand title, Alpha before Zeta, though Zeta was merged
        // first; each empty string is a text view with no text.
        assertEquals(Arrays.asList("Alpha", "", "Alpha 5K", "Race M1", "2.0 MB", "Zeta", "", "Zeta 10K", "Race M2", "2.0 MB"), texts(activity));

        // The first delete button is Alpha's row; the positive button of the confirm dialog
        // carries the delete out.
        views(activity, ImageButton.class).get(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !texts(activity).contains("Alpha 5K"));
        assertFalse(texts(activity).contains("Alpha 5K"));
        assertTrue(texts(activity).contains("Zeta 10K"));
        // Only M1's folder is removed, and its record goes back to state 1.
        assertFalse(new File(bundles, "M1").exists());
        assertTrue(new File(bundles, "M2").exists());
        assertEquals(1, downloads.getByDocumentIdentifierSync("M1").getContentState());
    }

    private static String markdownShown(MainActivity activity) {
        // MarkdownView is read through Robolectric's WebView shadow: the data of its last
        // loadDataWithBaseURL call.
        return shadowOf(views(activity, MarkdownView.class).get(0)).getLastLoadDataWithBaseURL().data;
    }

    /** Clicks the toolbar's navigation button: the up arrow on the screens that ask for it. */
    private static void up(MainActivity activity) {
        List<ImageButton> buttons = new ArrayList<>();
        collect(activity.findViewById(R.id.toolbar), ImageButton.class, buttons);
        buttons.get(0).performClick();
    }

    @Test
    public void helpAndSupportShowHelpLicencesSupportAndTutorial() {
        MainActivity activity = start();
        open(activity, R.id.nav_help_support);
        List<String> menu = Arrays.asList("Help", "Support", "Licences", "Tutorial");
        // The help menu shows exactly these four rows and no other text.
        assertEquals(menu, texts(activity));
        views(activity, RecyclerView.class).get(0).getChildAt(0).performClick();
        assertTrue(markdownShown(activity).contains("<h1>Help</h1>"));
        // The up arrow returns to the menu with the same four rows.
        up(activity);
        assertEquals(menu, texts(activity));
        views(activity, RecyclerView.class).get(0).getChildAt(2).performClick();
        assertTrue(markdownShown(activity).contains("<h1>Licences</h1>"));
        // The back button also returns from the licences page to the menu.
        activity.onBackPressed();
        views(activity, RecyclerView.class).get(0).getChildAt(1).performClick();
        List<TextView> support = views(activity, TextView.class);
        // The support page's texts at 1, 3 and 5 hold the app string, the manufacturer and model,
        // and the Android string.
        assertEquals(new AppInfo().getAppString(), support.get(1).getText().toString());
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, support.get(3).getText().toString());
        assertEquals(new AppInfo().getAndroidString(), support.get(5).getText().toString());
        support.get(6).performClick();
        // Clicking text 6 starts a chooser; its EXTRA_INTENT is the SENDTO email, whose address is
        // the scheme-specific part of its data.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("support@example.com", email.getData().getSchemeSpecificPart());
        activity.onBackPressed();

        views(activity, RecyclerView.class).get(0).getChildAt(3).performClick();
        // The tutorial page shows its text first and puts "Tutorial" in the collapsing toolbar's
        // title.
        assertEquals(activity.getString(R.string.tutorial_text), texts(activity).get(0));
        assertEquals("Tutorial", ((CollapsingToolbarLayout) activity.findViewById(R.id.collapsingContainer)).getTitle());
    }
}
