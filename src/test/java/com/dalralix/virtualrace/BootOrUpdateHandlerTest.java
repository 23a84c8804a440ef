/*
 * Checks what DownloadTaskService does when it receives the initialize action, which the GCM task
 * library sends after scheduled tasks are lost. It should schedule a task again for the document
 * still marked pending and start nothing for the one that is only not downloaded.
 */
package com.dalralix.virtualrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.data.DataCoordinator;
import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;
import com.dalralix.virtualrace.gameengine.DownloadTaskService;
import com.google.android.gms.gcm.GcmTaskService;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootOrUpdateHandlerTest {

    @Before
    public void emptyStore() {
        // Sets the Realm configuration through DataCoordinator before each test, so the
        // repositories below open that store.
        DataCoordinator.setRealmConfiguration(new RealmConfiguration.Builder().build());
    }

    @Test
    public void pendingDownloadIsQueuedAgainAfterTheTasksWereDropped() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // A stored credential gives the app a signed-in account while the service runs.
        app.getDependencyProvider().getAuthRepository().store(new Credential("runner@example.com", "letmein", "runner", "token"));
        DocumentDownloadRepository downloads = new DocumentDownloadRepository(Realm::getDefaultInstance);
        // blockingFirst waits until each write is done; m1 is pending, while m2 is only marked not
        // downloaded.
        downloads.setPendingDownload("m1").blockingFirst();
        downloads.setNotDownloaded("m2").blockingFirst();

        Robolectric.buildService(DownloadTaskService.class, new Intent(GcmTaskService.SERVICE_ACTION_INITIALIZE))
                .create().startCommand(0, 1);
        // Idles the main looper so any work the service posted runs before the started services
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent task = shadowOf(app).getNextStartedService();
        assertEquals(DownloadTaskService.class.getName(), task.getComponent().getClassName());
        // The task tag is the document identifier with a fixed prefix.
        assertEquals("task_document_m1", task.getStringExtra("com.google.android.gms.gcm.EXTRA_TAG"));
        // No second service was started, so m2 got no task.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
