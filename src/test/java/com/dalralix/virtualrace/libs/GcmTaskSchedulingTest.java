/*
 * Checks that a queued manifest download runs on DownloadTaskService, is started again after a
 * back-off while the download fails, and stops once all queued downloads are removed. The content
 * base URL is pointed at port 9 on the loopback address before the download is queued, and a
 * credential is stored. nextTaskStart advances the main looper's clock in steps and returns the
 * next recorded start of DownloadTaskService, dropping starts of other services, or null after 40
 * rounds.
 */
package com.dalralix.virtualrace.libs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.dependency.DependencyFactory;
import com.dalralix.virtualrace.gameengine.DownloadTaskService;
import com.dalralix.virtualrace.gameengine.FileDownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GcmTaskSchedulingTest {

    /**
     * A queued manifest download starts DownloadTaskService; with the content server down its
     * handler asks for a reschedule, so the task starts again after the back-off, until it is
     * cancelled.
     */
    @Test
    public void manifestTaskRunsOnDownloadTaskServiceAndIsRescheduledUntilCancelled() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // commit() writes at once, so the URL is in place when the download manager reads it.
        app.getSharedPreferences(DependencyFactory.CONTENT_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(DependencyFactory.KEY_CONTENT_BASE_URL, "http://127.0.0.1:9/").commit();
        AuthRepository auth = app.getDependencyProvider().getAuthRepository();
        auth.store(new Credential("runner@example.com", "letmein", "runner", "token"));

        new FileDownloadManager(app, auth).queueManifestDownload(new File(app.getCacheDir(), "manifest_file").getPath());
        // The first start needs no clock advance.
        Intent task = nextTaskStart(0);
        // Runs the task once by hand with start id 1.
        Robolectric.buildService(DownloadTaskService.class, task).create().startCommand(0, 1);
        // Each round advances the clock 30 seconds, up to 40 rounds or 1200 seconds, until the
        // retry start shows up.
        Intent retry = nextTaskStart(30);
        // filterEquals compares action, data, type, component and categories but not extras, so
        // the retry is taken as the same task.
        assertTrue(retry.filterEquals(task));

        FileDownloadManager.removeAllQueueDownloads(app);
        // The retry is run once more after the cancel, with start id 2; the wait then lets any
        // follow-up work post.
        Robolectric.buildService(DownloadTaskService.class, retry).create().startCommand(0, 2);
        Thread.sleep(500);
        // Forty rounds of an hour each must find no further start.
        assertNull(nextTaskStart(3600));
    }

    /** The next start of DownloadTaskService, letting the main looper's clock run on meanwhile. */
    private static Intent nextTaskStart(long idleSeconds) throws InterruptedException {
        // Each round advances the clock, drains the recorded starts, then sleeps 100 ms so
        // background threads can post work for the next round.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(idleSeconds));
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (DownloadTaskService.class.getName().equals(intent.getComponent().getClassName())) {
                    return intent;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }
}
