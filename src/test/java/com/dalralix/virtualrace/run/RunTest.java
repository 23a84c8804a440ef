/*
 * Robolectric tests drive RaceActivity, MainActivity and a bound ActiveRunService through run
 * detail, countdown, active run, run complete and the run log. Before each test, seed() stores
 * event and race 7 with mission VR10K and a download record. It zips three files from the stub
 * bundle directory, adds the zip as a version of the mission bundle and binds the service to the
 * app. RxJava's computation scheduler is replaced by a TestScheduler, so countdown and run time
 * move only when a test advances the clock; resetClock undoes this. Helpers open the race, drain
 * the main looper, find views by text, press dialog buttons and read the fragment being shown.
 */
package com.dalralix.virtualrace.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.PixelFormat;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalralix.coreutils.files.VersionedFileHandleGenerator;
import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.audio.runEvents.AudioRunEventInfo;
import com.dalralix.virtualrace.data.DataCoordinator;
import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.models.entry.event.Mission;
import com.dalralix.virtualrace.data.models.entry.event.Race;
import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.data.models.run.Run;
import com.dalralix.virtualrace.data.models.run.event.AudioEvent;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.databinding.ActivityRunBinding;
import com.dalralix.virtualrace.databinding.RunActiveFragmentBinding;
import com.dalralix.virtualrace.databinding.RunCompleteFragmentBinding;
import com.dalralix.virtualrace.databinding.RunCountdownFragmentBinding;
import com.dalralix.virtualrace.databinding.RunLogFragmentBinding;
import com.dalralix.virtualrace.gameengine.GsonHelper;
import com.dalralix.virtualrace.gameengine.models.documents.DocumentGroup;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentLoader;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.RaceActivity;
import com.dalralix.virtualrace.ui.RunSharingActivity;
import com.dalralix.virtualrace.ui.fragments.MusicSettingsFragment;
import com.dalralix.virtualrace.ui.fragments.RunActiveFragment;
import com.dalralix.virtualrace.ui.fragments.RunCompleteFragment;
import com.dalralix.virtualrace.ui.fragments.RunCountdownFragment;
import com.dalralix.virtualrace.ui.fragments.RunDetailFragment;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dalralix.com.runengine2.RunEngineManager;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The run's jobs through the app's screens and ActiveRunService: detail, countdown, active run,
 * run complete and run log, with the local server's mission bundle VR10K stored as a download
 * leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class RunTest {

    /**
     * The same code names the seeded Mission, the DocumentDownload and the stub bundle directory,
     * so all three must agree.
     */
    private static final String MISSION = "VR10K";
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    /**
     * seed() installs this as the computation scheduler, so timed work there runs only when
     * advanceTimeBy is called.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Writes the preferences the screens read, such as tracker mode, countdown number and music
     * alert, before a race is opened.
     */
    private final SettingsRepository settings = new SettingsRepository(app);
    /**
     * Set in seed() and bound to the app, so the tests can read the status of the run that the
     * screens start.
     */
    private ActiveRunService service;

    @Before
    public void seed() throws Exception {
        DataCoordinator.setRealmConfiguration(new RealmConfiguration.Builder().build());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Work scheduled on the single scheduler runs on the calling thread, so it finishes before
        // the next statement of the test.
        RxJavaPlugins.setSingleSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Every media source reports a 500 ms duration and no preparation delay, so audio clips
        // can prepare and end under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Mission mission = new Mission();
        mission.setCode(MISSION);
        mission.setDistance(10000);
        RunDescription description = new RunDescription();
        description.setTitle("Forest 10K");
        description.setFullDescription("Ten kilometres with the forest rangers.");
        description.getMissions().add(mission);
        Race race = new Race();
        // Race and event id 7 match the ARG_RACE_ID that openRace passes.
        race.setId(7);
        race.setRunDescription(description);
        Event event = new Event();
        event.setId(7);
        event.setRace(race);
        DocumentDownload download = new DocumentDownload();
        download.setDocumentIdentifier(MISSION);
        download.setContentState(4);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.copyToRealmOrUpdate(event);
                r.copyToRealmOrUpdate(download);
            });
        }
        // The relative bundle path resolves against the JVM working directory, so the tests need
        // the stubs directory beneath it.
        File bundle = new File(app.getCacheDir(), "bundle.zip");
        File dir = new File("stubs/com/dalralix/virtualrace/stubserver/data/bundles/" + MISSION);
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(bundle.toPath()))) {
            for (String name : new String[] {"info.json", "script.json", "resources/start.wav"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(Files.readAllBytes(new File(dir, name).toPath()));
            }
        }
        // As the download handler adds it, once the bundle's version list is read from disk.
        VersionedFileHandleGenerator versions = new DocumentLoader(app, null, new GsonHelper())
                .getDocumentBundleVersionedFileHandleGenerator(DocumentGroup.VIRTUAL_RACES, MISSION);
        // Polls up to 500 times at 10 ms each, about 5 s, for a current handle; if none appears in
        // that time, addVersion is called anyway.
        for (int i = 0; i < 500 && versions.getFileHandleGenerator().getCurrent() == null; i++) {
            Thread.sleep(10);
        }
        versions.addVersion(bundle);
        service = Robolectric.setupService(ActiveRunService.class);
        // Makes bindService from the activities receive this instance's binder, so the screens
        // drive the same service the tests inspect.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ActiveRunService.class), service.onBind(null));
    }

    @After
    public void resetClock() {
        // Restores the default schedulers; without this the TestScheduler and trampoline handlers
        // would carry into later tests.
        RxJavaPlugins.reset();
    }

    /**
     * The event window runs from start to start + 30 days: start = now − 1 s gives an open event,
     * start = now + 1 day one not yet begun.
     */
    private RaceActivity openRace(long start) {
        Intent intent = new Intent(app, RaceActivity.class)
                .putExtra(RaceActivity.ARG_RACE_ID, 7L)
                .putExtra(RaceActivity.ARG_EVENT_NAME, "Forest")
                .putExtra(RaceActivity.ARG_EVENT_START, new Date(start))
                .putExtra(RaceActivity.ARG_EVENT_END, new Date(start + TimeUnit.DAYS.toMillis(30)));
        // The event's home has set the theme that the run detail takes over.
        ThemeManager themes = app.getDependencyProvider().getThemeManager();
        // The theme is set before the activity is built, so the run detail has a theme to take
        // over.
        themes.setTheme(themes.builder().build());
        // setup() takes the activity through create, start and resume; idle() then runs the work
        // those steps posted.
        RaceActivity activity = Robolectric.buildActivity(RaceActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Five passes of 100 ms advance the main looper by 500 ms, letting work posted by earlier
        // queued tasks run as well.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given string, or null;
     * contentEquals compares any CharSequence, so spanned text matches too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View action(RaceActivity activity) {
        // The activity's layout root, the first child of android.R.id.content, must be inflated
        // through data binding, or the binding is null.
        ActivityRunBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        return binding.actionButton;
    }

    private static void answer(String label) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive and negative buttons are checked; if neither label matches, nothing is
        // clicked and the dialog stays open.
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if (label.contentEquals(dialog.getButton(which).getText())) {
                dialog.getButton(which).performClick();
            }
        }
        idle();
    }

    private static Fragment screen(RaceActivity activity) {
        // Idling first lets pending fragment transactions commit before the container is read.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void runDetailShowsTheMissionOpensItsChoicesAndChecksTheGps() {
        RaceActivity activity = openRace(System.currentTimeMillis() - 1000);
        assertTrue(find(screen(activity).getView(), "Ten kilometres with the forest rangers.") != null);
        action(activity).performClick();
        // The first dialog is confirmed, after which the activity must request fine location.
        answer(app.getString(R.string.lbl_ok));
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With the permission granted but GPS switched off, the next dialog's OK must open the
        // location source settings.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // The permission result is delivered by hand with request code 111.
        activity.onRequestPermissionsResult(111, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        answer(app.getString(R.string.lbl_ok));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        ((View) activity.findViewById(R.id.music_note_icon).getParent()).performClick();
        assertTrue(screen(activity) instanceof MusicSettingsFragment);
    }

    @Test
    public void theRunStaysLockedBeforeTheEventStarts() {
        settings.setTrackerMode(2);
        settings.setCanShowMusicAlert(false);
        // The event starts one day ahead, so the action leaves the detail screen in place and the
        // service holds no run detail.
        RaceActivity activity = openRace(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
        action(activity).performClick();
        assertTrue(screen(activity) instanceof RunDetailFragment);
        assertEquals(null, service.getCurrentRunDetail());
    }

    @Test
    public void runCompleteShowsTheStoredRunAndSharesIt() {
        Run run = new Run();
        run.setRunName("Forest 10K");
        // 1,800,000 ms is 30 minutes and 5000 m shows as "5.00", the figures the complete screen
        // is checked against below.
        run.setStartTime(new Date(0));
        run.setEndTime(new Date(1800000));
        run.setTotalDistance(new DistanceSpan(DistanceUnit.METERS, 5000));
        run.setTotalTime(new TimeSpan(TimeUnit.SECONDS, 1800));
        // A completed scene with a post-completion title, which the complete screen must list.
        AudioEvent scene = new AudioEvent();
        scene.setIconId(AudioRunEventInfo.ICON_ID.CLIP);
        scene.setStartTime(new Date(0));
        scene.setPostCompletionTitle("Off you go");
        scene.setCompleted(true);
        run.getAudioEvents().add(scene);
        RunRepository runs = new RunRepository(Realm::getDefaultInstance, new NetworkEventBus());
        runs.save(run).blockingFirst();
        RaceActivity activity = Robolectric.buildActivity(RaceActivity.class,
                app.getDependencyProvider().getNavigator().getRunLogDetailIntent(app, run.getLocalId())).setup().get();
        RunCompleteFragmentBinding binding = DataBindingUtil.getBinding(screen(activity).getView());
        assertEquals("5.00", binding.distanceValue.getText().toString());
        assertEquals("30:00", binding.timeValue.getText().toString());
        assertTrue(find(binding.getRoot(), "Off you go") != null);
        // Tapping leaderboard sharing must store the run as anonymous.
        binding.leaderboardSharing.performClick();
        idle();
        assertTrue(runs.getRunByLocalIdSync(run.getLocalId()).isAnonymous());
        binding.actionButton.performClick();
        assertEquals(RunSharingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void actionStartsTheCountdownWhichSkipsToTheRun() {
        settings.setTrackerMode(2);
        settings.setCountdownNumber(5);
        settings.setCanShowMusicAlert(false);
        RaceActivity activity = openRace(System.currentTimeMillis() - 1000);
        action(activity).performClick();
        RunCountdownFragmentBinding countdown = DataBindingUtil.getBinding(screen(activity).getView());
        // One second after the countdown opens it shows 5, the configured number; skipping plus
        // one more second reaches the active run with status STARTED.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals("5", countdown.countdownText.getText().toString());
        countdown.countdownSkip.performClick();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(screen(activity) instanceof RunActiveFragment);
        assertEquals(RunEngineManager.RunStatus.STARTED, service.getCurrentStatus());
    }

    @Test
    public void leavingTheCountdownByBackStartsNoRun() {
        settings.setTrackerMode(2);
        settings.setCountdownNumber(5);
        settings.setCanShowMusicAlert(false);
        RaceActivity activity = openRace(System.currentTimeMillis() - 1000);
        action(activity).performClick();
        assertTrue(screen(activity) instanceof RunCountdownFragment);
        // Back during the countdown returns to the detail. Advancing 10 s afterwards, twice the
        // countdown, checks that no leftover timer starts the run, so the status stays INIT.
        activity.onBackPressed();
        idle();
        clock.advanceTimeBy(10, TimeUnit.SECONDS);
        assertTrue(screen(activity) instanceof RunDetailFragment);
        assertEquals(RunEngineManager.RunStatus.INIT, service.getCurrentStatus());
    }

    @Test
    public void activeRunShowsItsProgressPausesAndStops() {
        settings.setTrackerMode(2);
        // A countdown of zero sends the action straight to the active run.
        settings.setCountdownNumber(0);
        settings.setMusicMode(2);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RaceActivity activity = openRace(System.currentTimeMillis() - 1000);
        action(activity).performClick();
        RunActiveFragmentBinding binding = DataBindingUtil.getBinding(screen(activity).getView());
        // 59 s and then 1 more second bring the run time to "1:00".
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        idle();
        // The scene's clip has played; the next second's save records it.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals("1:00", binding.runTimeValue.getText().toString());
        assertTrue(Double.parseDouble(binding.runDistanceValue.getText().toString()) > 0);
        assertEquals(1, binding.runAudioEventsRecycler.getAdapter().getItemCount());
        // The recycler gets a size, so it creates child views that find can search.
        binding.runAudioEventsRecycler.layout(0, 0, 1000, 1000);
        assertTrue(find(binding.runAudioEventsRecycler, "Off you go") != null);
        float volume = settings.getMusicVolume();
        binding.volumeDownButton.performClick();
        assertTrue(settings.getMusicVolume() < volume);

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // actions[1] of the foreground notification pauses the run; its saved intent goes through
        // onStartCommand as a tap on it would.
        service.onStartCommand(shadowOf(notification.actions[1].actionIntent).getSavedIntent(), 0, 2);
        assertEquals(RunEngineManager.RunStatus.PAUSED, service.getCurrentStatus());
        binding.pauseRunButton.performClick();
        assertEquals(RunEngineManager.RunStatus.RESUMED, service.getCurrentStatus());
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A ringing call pauses the run and going back to idle resumes it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(RunEngineManager.RunStatus.PAUSED, service.getCurrentStatus());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(RunEngineManager.RunStatus.RESUMED, service.getCurrentStatus());

        // The id is read before stopping, so the stored run can be looked up once the service has
        // finished it.
        String runId = service.getRunId();
        binding.stopRunButton.performClick();
        // Stopping needs a yes in the confirm dialog, after which the run complete screen shows
        // and the run has an end time.
        answer(app.getString(R.string.yes));
        assertTrue(screen(activity) instanceof RunCompleteFragment);
        assertTrue(new RunRepository(Realm::getDefaultInstance, new NetworkEventBus()).getRunByLocalIdSync(runId).getEndTime() != null);
    }

    @Test
    public void aPauseResumedAfterASecondPauseKeepsItsEnd() throws Exception {
        settings.setTrackerMode(2);
        settings.setCountdownNumber(0);
        settings.setCanShowMusicAlert(false);
        RaceActivity activity = openRace(System.currentTimeMillis() - 1000);
        action(activity).performClick();
        RunActiveFragmentBinding binding = DataBindingUtil.getBinding(screen(activity).getView());
        Intent pause = shadowOf(shadowOf(service).getLastForegroundNotification().actions[1].actionIntent).getSavedIntent();
        // The pause intent is delivered twice, with start ids 2 and 3, so the second pause arrives
        // while already paused.
        service.onStartCommand(pause, 0, 2);
        service.onStartCommand(pause, 0, 3);
        binding.pauseRunButton.performClick();
        assertEquals(RunEngineManager.RunStatus.RESUMED, service.getCurrentStatus());
        // Real wall time passes between resume and stop, so the pause's end can come before the
        // run's end.
        Thread.sleep(50);
        String runId = service.getRunId();
        binding.stopRunButton.performClick();
        answer(app.getString(R.string.yes));
        Run run = new RunRepository(Realm::getDefaultInstance, new NetworkEventBus()).getRunByLocalIdSync(runId);
        // The repeated pause must leave exactly one pause event, ending before the run does.
        assertEquals(1, run.getPauseEvents().size());
        assertTrue(run.getPauseEvents().get(0).getEndTime().before(run.getEndTime()));
    }

    @Test
    public void destroyingTheServiceReleasesTheRunsWakeLock() {
        settings.setTrackerMode(2);
        settings.setCountdownNumber(0);
        settings.setCanShowMusicAlert(false);
        RaceActivity activity = openRace(System.currentTimeMillis() - 1000);
        action(activity).performClick();
        assertTrue(screen(activity) instanceof RunActiveFragment);
        // An active run holds a wake lock, and onDestroy must release it.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        service.onDestroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void runLogListsOpensAndDeletesRuns() {
        RunRepository runs = new RunRepository(Realm::getDefaultInstance, new NetworkEventBus());
        // Three runs are saved, yet the adapter below counts four items, one more than the runs.
        for (String name : new String[] {"Morning", "Noon", "Evening"}) {
            Run run = new Run();
            run.setRunName(name);
            run.setStartTime(new Date());
            run.setEndTime(new Date());
            runs.save(run).blockingFirst();
        }
        // The run log is opened only after a credential is stored.
        app.getDependencyProvider().getAuthRepository().store(new Credential("runner@example.com", "letmein", "runner", "token"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_run_log, 0);
        idle();
        RunLogFragmentBinding binding = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView());
        RecyclerView list = binding.runLogRecyclerView;
        // Laying the list out creates its child views, so they can be clicked by position.
        list.layout(0, 0, 1000, 2000);
        assertEquals(4, list.getAdapter().getItemCount());
        // The list covers the empty log's text while it shows runs, and is gone once none are left.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(PixelFormat.OPAQUE, list.getBackground().getOpacity());
        // Clicking the item at position 1 opens that run in RaceActivity.
        list.getChildAt(1).performClick();
        assertEquals(RaceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Swiping position 1 and confirming the delete takes the count from 4 to 3.
        binding.getViewModel().onListItemSwiped(1);
        answer(app.getString(R.string.delete));
        assertEquals(3, list.getAdapter().getItemCount());

        // A long click on item 1 followed by a click on item 2 selects the two runs left, which
        // the delete action and its confirmation remove.
        list.getChildAt(1).performLongClick();
        idle();
        list.getChildAt(2).performClick();
        find(activity.getWindow().getDecorView(), app.getString(R.string.delete)).performClick();
        answer(app.getString(R.string.delete));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(0, realm.where(Run.class).findAll().size());
        }
        idle();
        // With no runs left, the list is gone.
        assertEquals(View.GONE, list.getVisibility());
    }
}
