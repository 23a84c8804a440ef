/*
 * Checks that a stopped run saved on the device is uploaded in the background. The test stores a
 * credential and a run, asks BackgroundSyncManager to schedule the upload, and reads the service
 * start that scheduling records on the shadow application. It then runs SyncRunService with that
 * intent and waits for the run to be marked uploaded. ServerApplication points ZombieLinkClient at
 * the local stub server, so the upload's network calls go there.
 */
package com.dalralix.virtualrace.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.data.DataCoordinator;
import com.dalralix.virtualrace.data.models.run.Run;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.run.SyncRunService;
import com.dalralix.virtualrace.server.ServerApplication;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
@Config(application = ServerApplication.class)
public class BackgroundSyncManagerTest {

    @Before
    public void emptyStore() {
        // Gives DataCoordinator a new default Realm configuration before each test.
        DataCoordinator.setRealmConfiguration(new RealmConfiguration.Builder().build());
    }

    @Test
    public void stoppedRunIsUploadedBySyncRunService() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        AuthRepository auth = app.getDependencyProvider().getAuthRepository();
        auth.store(new Credential("runner@example.com", "letmein", "runner", "expired"));
        RunRepository runs = new RunRepository(Realm::getDefaultInstance, new NetworkEventBus());
        Run run = new Run();
        run.setLocalId("run-1");
        run.setMission("m1");
        // The start and end times are 1,000,000 ms and 1,600,000 ms, so the run has ended and
        // lasted 600,000 ms, which is ten minutes.
        run.setStartTime(new Date(1_000_000L));
        run.setEndTime(new Date(1_600_000L));
        // blockingFirst waits for the save to finish, so the run exists before the upload is
        // scheduled.
        runs.save(run).blockingFirst();

        new BackgroundSyncManager(app, auth).scheduleRunUploadSync();
        // Idling the main looper runs any work the scheduler posted, so the service start is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent task = shadowOf(app).getNextStartedService();
        assertEquals(SyncRunService.class.getName(), task.getComponent().getClassName());
        // The task tag is read from the extra under which the scheduler stores it, and it must
        // name the run upload task.
        assertEquals("runUploadSyncTask", task.getStringExtra("com.google.android.gms.gcm.EXTRA_TAG"));

        // Robolectric does not run scheduled services by itself. The test creates SyncRunService
        // from the captured intent and delivers one start command, with flags 0 and start id 1.
        Robolectric.buildService(SyncRunService.class, task).create().startCommand(0, 1);
        // Polls every 20 ms for at most 500 rounds, about ten seconds, and stops early once the
        // run reads as uploaded.
        for (int i = 0; i < 500 && !runs.getRunByLocalIdSync("run-1").isUploaded(); i++) {
            Thread.sleep(20);
        }
        assertTrue(runs.getRunByLocalIdSync("run-1").isUploaded());
    }
}
