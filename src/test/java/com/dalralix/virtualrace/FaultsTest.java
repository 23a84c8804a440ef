/*
 * Runs single scenarios through the app's own classes. They build scene queues from a story or
 * race script written to the cache directory, choose the tracker from settings, and pass location
 * fixes through pause and resume. They also pick the unit for spoken distances, fire several due
 * run events at once and finish an audio node whose playback errors. Each test builds its objects
 * directly on the Robolectric application and drives them by hand, idling the main looper where
 * results arrive there.
 */
package com.dalralix.virtualrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;

import com.dalralix.coreutils.files.AbsolutePathFileHandleGenerator;
import com.dalralix.libs.audio.engine.AudioEngine;
import com.dalralix.libs.audio.engine.AudioNode;
import com.dalralix.libs.audio.engine.nodes.FilePathAudioNode;
import com.dalralix.virtualrace.audio.AudioSettings;
import com.dalralix.virtualrace.audio.AudioSettingsFactory;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.gameengine.clipproviders.FixedGapClipListItemGenerator;
import com.dalralix.virtualrace.gameengine.clipproviders.FixedGapEstimator;
import com.dalralix.virtualrace.gameengine.clipproviders.MissionProgressImpl;
import com.dalralix.virtualrace.gameengine.clipproviders.RaceClipProvider;
import com.dalralix.virtualrace.gameengine.clipproviders.SceneQueueItem;
import com.dalralix.virtualrace.gameengine.clipproviders.StoryClipProvider;
import com.dalralix.virtualrace.gameengine.models.detail.RaceDetails;
import com.dalralix.virtualrace.gameengine.models.detail.StoryDetails;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;
import com.dalralix.virtualrace.gameengine.prerequisites.PlayerPrerequisiteEvaluator;
import com.dalralix.virtualrace.run.TrackerFactory;

import dalralix.com.runengine2.runevents.RunEventInfo;
import dalralix.com.runengine2.runevents.RunEventInterface;
import dalralix.com.runengine2.runevents.RunEventPrompt;
import dalralix.com.runengine2.runevents.RunEventQueue;
import dalralix.com.runengine2.runevents.RunQueueNode;
import dalralix.com.runengine2.tracking.trackers.DebugLocationTracker;
import dalralix.com.runengine2.tracking.trackers.LocationTracker;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;
import io.reactivex.Completable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.subscribers.TestSubscriber;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.reactivestreams.Subscriber;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Faults in the rules that the jobs rest on, each through the classes that met it when a job ran.
 */
@RunWith(RobolectricTestRunner.class)
public class FaultsTest {

    /**
     * The cast holds only while the tests run under MainApplication or a subclass of it.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    /**
     * Reads and writes the same application's settings that the view models reached through the
     * dependency provider use.
     */
    private final SettingsRepository settings = new SettingsRepository(app);

    @Test
    public void aTimedStoryWithOneSceneIsScheduledAsActiveRunServiceDoes() throws Exception {
        File dir = new File(app.getCacheDir(), "story");
        dir.mkdirs();
        // The story script has one scene with 60 seconds of audio.
        Files.write(new File(dir, "script.json").toPath(), ("{\"typeInfo\": {\"type\": \"story\"}, \"auxilaryScenes\": {},"
                + " \"scenes\": [{\"identifier\": \"S1\", \"audio\": {\"duration\": 60, \"fileName\": \"s1.wav\"}}]}").getBytes());
        DocumentBundle<MissionScript> bundle = new DocumentBundle<>(false, new AbsolutePathFileHandleGenerator(dir), MissionScript.class);
        TimeSpan gap = FixedGapEstimator.estimateGapDuration(bundle.getScript().getScenes(), new TimeSpan(TimeUnit.MINUTES, 10));
        // 540 equals the 600 seconds of the 10-minute target less the one 60-second scene.
        assertEquals(540, gap.getValue());
        // The clip item generator is given a start of 0 seconds and the gap just computed; the
        // first queued item is expected to be the only scene, S1.
        List<SceneQueueItem<TimeSpan>> queue = new StoryClipProvider<>(new MissionProgressImpl(), new StoryDetails(bundle),
                new PlayerPrerequisiteEvaluator(), FixedGapClipListItemGenerator.getForTime(new TimeSpan(TimeUnit.SECONDS, 0L), gap))
                .getSceneQueue().getClipQueue();
        assertEquals("S1", queue.get(0).getScene().getIdentifier());
    }

    @Test
    public void theDebugTrackerChosenInSettingsIsTheOneTheRunGets() {
        // onDebugClicked is given no view here; the test expects it to store tracker mode 4 in the
        // settings this test reads.
        app.getDependencyProvider().getTrackerSettingsViewModel().get().onDebugClicked(null);
        assertEquals(4, settings.getTrackerMode());
        // getTracker returns a reactive source; test() subscribes, and assertValue requires
        // exactly one emitted tracker, a DebugLocationTracker.
        new TrackerFactory(app, settings, null).getTracker(null).test().assertValue(tracker -> tracker instanceof DebugLocationTracker);
    }

    @Test
    public void theLocationTrackerPassesFixesOnAfterPauseAndResume() {
        // Fine location permission is granted before the tracker starts, so it may request updates
        // from the shadow LocationManager.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationTracker tracker = new LocationTracker(app);
        // Subscribing before start captures every fix the flow emits.
        TestSubscriber<Location> fixes = tracker.getTrackerUpdateFlow().test();
        tracker.start();
        // After pause and resume the tracker must still be listening, which the fix below checks.
        tracker.pause();
        tracker.resume();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        // The shadow LocationManager hands the simulated fix to registered listeners, and idling
        // the main looper delivers it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        ShadowLooper.idleMainLooper();
        // Only the latitude was set, so it alone identifies the fix; the delta of 0 demands an
        // exact match.
        assertEquals(51.5, fixes.values().get(0).getLatitude(), 0);
    }

    @Test
    public void distancesAreAnnouncedInTheChosenUnits() {
        AudioSettingsFactory factory = new AudioSettingsFactory(settings);
        // Before any unit setting is stored, announcements are metric.
        assertEquals(AudioSettings.DistanceAnnounceType.METRIC, factory.getAudioSettings().getDistanceAnnounceType());
        settings.setShouldUseImperialUnits(true);
        // The same factory reports imperial after the setting changes, so getAudioSettings reads
        // the setting on each call and does not keep the value from construction.
        assertEquals(AudioSettings.DistanceAnnounceType.IMPERIAL, factory.getAudioSettings().getDistanceAnnounceType());
    }

    /**
     * The test has no assertion: it passes if onActionClicked returns with a null argument and
     * throws nothing.
     */
    @Test
    public void theRunActionDoesNothingWithoutAMissionCode() {
        // No mission code is stored, so the click returns before it needs the screen or a download.
        app.getDependencyProvider().getRunDetailViewModel().get().onActionClicked(null);
    }

    @Test
    public void severalOverdueDistanceEventsAllFireInOnePass() {
        // Queues distance events at 100, 200 and 300 meters, then processes one span of 400
        // meters; all three are already behind, and the test expects each to fire from that single
        // call.
        RunEventQueue queue = new RunEventQueue();
        TestSubscriber<RunEventInterface> fired = queue.getFiredEventsFlow().test();
        for (int meters = 100; meters <= 300; meters += 100) {
            String id = "event" + meters;
            // A minimal event that is always enabled, never completes and has no info; each loop
            // pass captures its own string id.
            queue.addRunEvent(new RunQueueNode(new RunEventInterface() {
                @Override
                public String getId() {
                    return id;
                }

                @Override
                public Completable getEventCompletable() {
                    return Completable.never();
                }

                @Override
                public Subscriber<RunEventStatus> getRunEventStatusSubscriber() {
                    return PublishProcessor.create();
                }

                @Override
                public boolean isEnabled() {
                    return true;
                }

                @Override
                public void cleanup() {
                }

                @Override
                public RunEventInfo getRunEventInfo() {
                    return null;
                }
            }, new RunEventPrompt<>(new DistanceSpan(DistanceUnit.METERS, meters), RunEventPrompt.NO_LEEWAY_DISTANCE,
                    RunEventPrompt.Priority.NORMAL, false)));
        }
        queue.processCurrentSpan(new DistanceSpan(DistanceUnit.METERS, 400), new TimeSpan(TimeUnit.SECONDS, 0));
        fired.assertValueCount(3);
    }

    @Test
    public void aRaceSceneWhosePrerequisitesFailIsNotQueued() throws Exception {
        File dir = new File(app.getCacheDir(), "race");
        dir.mkdirs();
        // R2's prerequisite asks for an hour of day of at most -1, which no hour from 0 to 23
        // meets, so only R1 is expected in the queue.
        Files.write(new File(dir, "script.json").toPath(), ("{\"typeInfo\": {\"type\": \"race\"}, \"auxilaryScenes\": {}, \"scenes\": ["
                + "{\"identifier\": \"R1\", \"playAtDistance\": 500, \"audio\": {\"duration\": 60, \"fileName\": \"r1.wav\"}},"
                + " {\"identifier\": \"R2\", \"playAtDistance\": 1000, \"audio\": {\"duration\": 60, \"fileName\": \"r2.wav\"},"
                + " \"prerequisites\": {\"all\": [{\"criterion\": \"hourOfDay\", \"operation\": \"lessOrEqual\", \"argument\": -1}]}}]}").getBytes());
        DocumentBundle<MissionScript> bundle = new DocumentBundle<>(false, new AbsolutePathFileHandleGenerator(dir), MissionScript.class);
        List<SceneQueueItem<DistanceSpan>> queue = new RaceClipProvider(new MissionProgressImpl(), new RaceDetails(bundle),
                new PlayerPrerequisiteEvaluator()).getSceneQueue().getClipQueue();
        assertEquals(1, queue.size());
        assertEquals("R1", queue.get(0).getScene().getIdentifier());
    }

    @Test
    public void aTrackThatFailsToPlayFinishesItsNode() {
        // For any data source, the shadow media reports a 500 ms track with no preparation delay
        // and an error 100 ms in.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(500, 0);
        info.scheduleErrorAtOffset(100, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_MALFORMED);
        ShadowMediaPlayer.setMediaInfoProvider(source -> info);
        boolean[] finished = {false};
        // A one-element array lets the completion lambda record that it ran.
        FilePathAudioNode node = new FilePathAudioNode("Track", "/music/track.mp3", null, () -> finished[0] = true);
        node.configureNodeByGroup(AudioNode.GROUP.MUSIC);
        AudioEngine.getInstance().queueNode(node);
        // Idling the main looper for one second runs past the scheduled error; by then the node's
        // completion callback is expected to have run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(finished[0]);
    }
}
