/*
 * Tests the background sync jobs against a server reached through ZombieLinkClient, with a stored
 * credential and Realm set up by DataCoordinator. The first test saves four finished runs with one
 * GPS point each and uploads them. It then pulls the run log back into a fresh store, fetches one
 * run's GPS data and the news content, and pushes an anonymity change and a delete. Each step
 * polls with Tasks.await until the expected state shows, so the steps must run in this order. The
 * other tests check that a synced run takes its title from a stored RunDescription matched by
 * mission code, and that an anonymity event's loading stream emits true, then false, then
 * completes.
 */
package com.dalralix.virtualrace.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.API.data.RunUploadModel;
import com.dalralix.virtualrace.API.endpoints.RunService;
import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.data.DataCoordinator;
import com.dalralix.virtualrace.data.models.entry.event.Mission;
import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.data.models.news.NewsItem;
import com.dalralix.virtualrace.data.models.run.Run;
import com.dalralix.virtualrace.data.models.run.RunLocation;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.network.events.RunAnonymityEvent;
import com.dalralix.virtualrace.data.repositories.RunLocationRepository;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.server.ServerApplication;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;

import io.reactivex.subscribers.TestSubscriber;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

import javax.inject.Provider;

/** The background jobs against the server: upload, run log sync, GPS data, news content, delete, anonymity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApplication.class)
public class SyncJobsTest {

    @Test
    public void runsAndNewsSyncWithTheServer() throws Exception {
        DataCoordinator.setRealmConfiguration(new RealmConfiguration.Builder().build());
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        AuthRepository auth = app.getDependencyProvider().getAuthRepository();
        // The credential is stored before the sync manager and the ZombieLinkClient are built, so
        // both authenticate with it.
        auth.store(new Credential("runner@example.com", "letmein", "runner", "expired"));
        Object component = app.getDependencyProvider();
        // The RunRepository is read by reflection from the component's private provider field, so
        // this test and the sync job share it; renaming that field makes getDeclaredField throw
        // NoSuchFieldException.
        java.lang.reflect.Field field = component.getClass().getDeclaredField("runRepositoryProvider");
        field.setAccessible(true);
        RunRepository runs = ((Provider<RunRepository>) field.get(component)).get();
        RunLocationRepository locations = new RunLocationRepository(Realm::getDefaultInstance, null);
        // Run i starts at 1,000,000 × (i + 1) ms and lasts 600,000 ms: run 0 spans 1,000,000 to
        // 1,600,000, run 3 spans 4,000,000 to 4,600,000, so no two runs share a start time.
        for (int i = 0; i < 4; i++) {
            Run run = new Run();
            run.setLocalId("run-" + i);
            run.setMission("VR10K");
            run.setStartTime(new Date(1_000_000L * (i + 1)));
            run.setEndTime(new Date(1_000_000L * (i + 1) + 600_000));
            // blockingFirst waits for the save, so the run exists before its location and before
            // the upload job reads the store.
            runs.save(run).blockingFirst();
            RunLocation location = new RunLocation();
            location.setRunLocalId("run-" + i);
            location.setLatitude(51.5);
            location.setLongitude(-0.1);
            // The only GPS point is linked to run-i by local id and stamped at the run's start.
            location.setTime(run.getStartTime().getTime());
            locations.addLocation(location).blockingAwait();
        }
        BackgroundSyncManager sync = new BackgroundSyncManager(app, auth);
        sync.scheduleRunUploadSync();
        // The next stage starts only once all four runs read back as finished and uploaded.
        Tasks.await(() -> runs.getFinishedUploadedRunsSync().size() == 4);

        // The run log, every page of it, comes back into an empty store with each run's GPS file.
        DataCoordinator.setRealmConfiguration(new RealmConfiguration.Builder().build());
        // count is the server's total from page 1, read before the log sync, so the sync must
        // bring back every page to reach it.
        RunService server = new ZombieLinkClient(auth).getRunService();
        int count = server.getRuns(1).blockingFirst().count;
        sync.scheduleRunLogSyncNow();
        Tasks.await(() -> runs.getFinishedUploadedRunsSync().size() == count);
        // The first result of page 1 is looked up in the re-synced store by its remote id. Its GPS
        // file is then processed directly, not through a scheduled job.
        Run run = runs.getRunByRemoteIdSync(server.getRuns(1).blockingFirst().results.get(0).id);
        app.getDependencyProvider().getRunGPSDataHandler().get().process(run.getLocalId(), run.getGpsDataUrl());
        Tasks.await(() -> locations.getRunLocationCount(run.getLocalId()) > 0);

        // News items listed by the synced entries get their content.
        sync.scheduleNewsItemSync();
        // Passes only when at least one NewsItem exists and none still has null content; without
        // the non-empty check an empty table would pass at once.
        Tasks.await(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return realm.where(NewsItem.class).isNull("content").findAll().isEmpty() && !realm.where(NewsItem.class).findAll().isEmpty();
            }
        });

        // The server's first result must report the anonymity change, which assumes it is still
        // the run chosen above.
        runs.setAnonymity(run.getLocalId(), run.getId(), true);
        Tasks.await(() -> server.getRuns(1).blockingFirst().results.get(0).isAnonymous);
        runs.delete(run.getId(), run.getLocalId()).blockingFirst();
        // The delete has reached the server when its total drops by exactly one.
        Tasks.await(() -> server.getRuns(1).blockingFirst().count == count - 1);
    }

    @Test
    public void aSyncedRunWhoseEventIsGoneTakesItsStoredDescription() throws Exception {
        DataCoordinator.setRealmConfiguration(new RealmConfiguration.Builder().build());
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        AuthRepository auth = app.getDependencyProvider().getAuthRepository();
        auth.store(new Credential("runner@example.com", "letmein", "runner", "expired"));
        RunUploadModel upload = new RunUploadModel();
        upload.mission = "VROLD";
        upload.startTime = new Date(1_000_000L);
        upload.endTime = new Date(1_600_000L);
        RunService server = new ZombieLinkClient(auth).getRunService();
        // The run is uploaded straight to the server, so no local Run exists before the sync; only
        // the stored RunDescription carries the VROLD code.
        long id = server.upload(upload).execute().body().id;
        Mission mission = new Mission();
        mission.setCode("VROLD");
        RunDescription description = new RunDescription();
        description.setTitle("Old Trail");
        description.setIsCompleted(false);
        description.getMissions().add(mission);
        // The description must be in the store before the sync starts, or there is nothing for the
        // synced run to match.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(description));
        }
        // A separate repository over the default Realm reads what the sync job wrote.
        RunRepository runs = new RunRepository(Realm::getDefaultInstance, new NetworkEventBus());
        new BackgroundSyncManager(app, auth).scheduleRunLogSyncNow();
        try {
            Tasks.await(() -> runs.getRunByRemoteIdSync(id) != null);
            assertEquals("Old Trail", runs.getRunByRemoteIdSync(id).getRunName());
        } finally {
            // The server is shared by the tests of this JVM.
            server.delete(id).blockingFirst();
        }
    }

    @Test
    public void aFailedAnonymityUpdateEndsItsLoading() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        app.getDependencyProvider().getAuthRepository().store(new Credential("runner@example.com", "letmein", "runner", "expired"));
        Object component = app.getDependencyProvider();
        // The app's NetworkEventBus is fetched by reflection from the component's provider field,
        // so the event reaches the same bus that the app's subscribers watch.
        java.lang.reflect.Field field = component.getClass().getDeclaredField("getNetworkEventBusProvider");
        field.setAccessible(true);
        RunAnonymityEvent event = new RunAnonymityEvent("run-gone", 999_999L, true);
        // Subscribing before the post captures every loading value from the first one.
        TestSubscriber<Boolean> loading = event.isLoadingSubject.test();
        ((Provider<NetworkEventBus>) field.get(component)).get().post(event);
        // Waits for two values, then requires exactly true followed by false, and a completed
        // stream.
        Tasks.await(() -> loading.valueCount() == 2);
        loading.assertValues(true, false).assertComplete();
    }
}
