package com.dalralix.virtualrace.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.DataCoordinator;
import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.models.entry.event.Mission;
import com.dalralix.virtualrace.data.models.entry.event.Race;
import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.databinding.ActivityRunBinding;
import com.dalralix.virtualrace.databinding.RunActiveFragmentBinding;
import com.dalralix.virtualrace.gameengine.SimpleDocumentManager;
import com.dalralix.virtualrace.ui.RaceActivity;
import com.dalralix.virtualrace.ui.fragments.MusicSettingsFragment;
import com.dalralix.virtualrace.ui.fragments.RunActiveFragment;
import com.dalralix.virtualrace.ui.fragments.RunCompleteFragment;
import com.dalralix.virtualrace.ui.fragments.RunCountdownFragment;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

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

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import dalralix.com.runengine2.RunEngineManager;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * A run from its detail in RaceActivity to its end, over the local server's mission bundle VR10K.
 */
@RunWith(RobolectricTestRunner.class)
public class RunTest {

    private static final String MISSION = "VR10K";
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    private final TestScheduler clock = new TestScheduler();
    private final SettingsRepository settings = new SettingsRepository(app);
    private ActiveRunService service;

    @Before
    public void seed() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        DataCoordinator.setRealmConfiguration(new RealmConfiguration.Builder().build());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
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
        File bundle = new File(app.getCacheDir(), "bundle.zip");
        File dir = new File("stubs/com/dalralix/virtualrace/stubserver/data/bundles/" + MISSION);
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(bundle.toPath()))) {
            for (String name : new String[] {"info.json", "script.json", "resources/start.wav"}) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(Files.readAllBytes(new File(dir, name).toPath()));
            }
        }
        new SimpleDocumentManager(app).addAssetToRun(MISSION, bundle);
        service = Robolectric.setupService(ActiveRunService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ActiveRunService.class), service.onBind(null));
    }

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    private RaceActivity openRace(long start) {
        Intent intent = new Intent(app, RaceActivity.class)
                .putExtra(RaceActivity.ARG_RACE_ID, 7L)
                .putExtra(RaceActivity.ARG_EVENT_NAME, "Forest")
                .putExtra(RaceActivity.ARG_EVENT_START, new Date(start))
                .putExtra(RaceActivity.ARG_EVENT_END, new Date(start + TimeUnit.DAYS.toMillis(30)));
        // The event's home has set the theme that the run detail takes over.
        ThemeManager themes = app.getDependencyProvider().getThemeManager();
        themes.setTheme(themes.builder().build());
        RaceActivity activity = Robolectric.buildActivity(RaceActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static View action(RaceActivity activity) {
        ActivityRunBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        return binding.actionButton;
    }

    private static void answer(String label) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
            if (label.contentEquals(dialog.getButton(which).getText())) {
                dialog.getButton(which).performClick();
            }
        }
        idle();
    }

    private static Fragment screen(RaceActivity activity) {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void runDetailShowsTheMissionAndOpensItsChoices() {
        RaceActivity activity = openRace(System.currentTimeMillis() - 1000);
        View detail = screen(activity).getView();
        try (Realm realm = Realm.getDefaultInstance()) {
            System.out.println("RACES " + realm.where(Race.class).findAll().size() + " " + realm.where(RunDescription.class).findAll().size());
        }
        com.dalralix.virtualrace.databinding.RunDetailFragmentBinding b = DataBindingUtil.getBinding(detail);
        System.out.println("VM run " + b.getViewModel().run.get() + " " + b.getViewModel().durationSelectText.get());
        assertTrue(shows(detail, "Ten kilometres with the forest rangers."));
        ((android.view.View) activity.findViewById(R.id.music_note_icon).getParent()).performClick();
        assertTrue(screen(activity) instanceof MusicSettingsFragment);
    }

    @Test
    public void actionStartsTheCountdownThenTheRun() {
        settings.setTrackerMode(2);
        settings.setCountdownNumber(2);
        settings.setCanShowMusicAlert(false);
        RaceActivity activity = openRace(System.currentTimeMillis() - 1000);
        action(activity).performClick();
        assertTrue(screen(activity) instanceof RunCountdownFragment);
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        assertTrue(screen(activity) instanceof RunActiveFragment);
    }

    @Test
    public void activeRunShowsItsProgressPausesAndStops() throws Exception {
        settings.setTrackerMode(2);
        settings.setCountdownNumber(0);
        settings.setCanShowMusicAlert(false);
        RaceActivity activity = openRace(System.currentTimeMillis() - 1000);
        action(activity).performClick();
        RunActiveFragmentBinding binding = DataBindingUtil.getBinding(screen(activity).getView());
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        idle();
        assertEquals("1:00", binding.runTimeValue.getText().toString());
        assertTrue(Double.parseDouble(binding.runDistanceValue.getText().toString()) > 0);
        assertEquals(1, binding.runAudioEventsRecycler.getAdapter().getItemCount());

        Notification notification = shadowOf(service).getLastForegroundNotification();
        service.onStartCommand(shadowOf(notification.actions[1].actionIntent).getSavedIntent(), 0, 2);
        assertEquals(RunEngineManager.RunStatus.PAUSED, service.getCurrentStatus());
        binding.pauseRunButton.performClick();
        assertEquals(RunEngineManager.RunStatus.RESUMED, service.getCurrentStatus());
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(RunEngineManager.RunStatus.PAUSED, service.getCurrentStatus());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(RunEngineManager.RunStatus.RESUMED, service.getCurrentStatus());

        String runId = service.getRunId();
        binding.stopRunButton.performClick();
        answer(app.getString(R.string.yes));
        assertTrue(screen(activity) instanceof RunCompleteFragment);
        Thread.sleep(200);
        assertTrue(new RunRepository(Realm::getDefaultInstance, new NetworkEventBus()).getRunByLocalIdSync(runId).getEndTime() != null);
    }
}
