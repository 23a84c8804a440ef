/*
 * Checks that automatic content download starts tasks only for missions with no bundle on the
 * device. The test builds a file download manager, a document manager, the download repository and
 * a document repository over them, then registers a small bundle for mission m2. It gives
 * ContentAutoDownloader an event whose race needs m1 and whose single workout needs m2. The
 * returned list has one entry per mission. The queued work is read from the service starts
 * recorded on the shadow application, and only m1 may appear there.
 */
package com.dalralix.virtualrace.sync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.MainApplication;
import com.dalralix.virtualrace.data.DataCoordinator;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.models.entry.event.Mission;
import com.dalralix.virtualrace.data.models.entry.event.Race;
import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.data.models.entry.event.Workout;
import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.gameengine.FileDownloadManager;
import com.dalralix.virtualrace.gameengine.ManifestObserver;
import com.dalralix.virtualrace.gameengine.SimpleDocumentManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ContentAutoDownloaderTest {

    @Before
    public void emptyStore() {
        // Gives DataCoordinator a new default Realm configuration before each test.
        DataCoordinator.setRealmConfiguration(new RealmConfiguration.Builder().build());
    }

    /**
     * Wraps one mission with the given code in a run description. Races and workouts both carry
     * their missions in this form.
     */
    private static RunDescription missions(String code) {
        Mission mission = new Mission();
        mission.setCode(code);
        RunDescription description = new RunDescription();
        description.getMissions().add(mission);
        return description;
    }

    @Test
    public void queuesOnlyTheMissionWithoutABundle() throws Exception {
        // This test does not run under ServerApplication, so it marks external storage as mounted
        // itself.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        AuthRepository auth = app.getDependencyProvider().getAuthRepository();
        // FileDownloadManager is built with this AuthRepository, so a credential is stored first.
        auth.store(new Credential("runner@example.com", "letmein", "runner", "token"));
        FileDownloadManager files = new FileDownloadManager(app, auth);
        SimpleDocumentManager documents = new SimpleDocumentManager(app);
        DocumentDownloadRepository downloads = new DocumentDownloadRepository(Realm::getDefaultInstance);
        DocumentRepository repository = new DocumentRepository(app, files, downloads, documents, new ManifestObserver(app, files));
        // Writes a minimal zip in the cache directory with one info.json entry holding a version
        // number. addAssetToRun then registers that zip as mission m2's bundle.
        File bundle = new File(app.getCacheDir(), "m2.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(bundle))) {
            zip.putNextEntry(new ZipEntry("info.json"));
            zip.write("{\"version\":1}".getBytes("UTF-8"));
        }
        documents.addAssetToRun("m2", bundle);

        Race race = new Race();
        race.setRunDescription(missions("m1"));
        Workout workout = new Workout();
        workout.setRunDescription(missions("m2"));
        Event event = new Event();
        event.setRace(race);
        RealmList<Workout> workouts = new RealmList<>();
        workouts.add(workout);
        event.setWorkouts(workouts);

        // The result holds two entries, one for the race mission and one for the workout mission,
        // whether or not a download was needed. The count alone does not show which missions were
        // queued.
        assertEquals(2, new ContentAutoDownloader(downloads, repository).autoDownloadContent(event).size());
        // Idling the main looper lets any posted task starts run before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> queued = new ArrayList<>();
        // getNextStartedService takes each recorded start in turn and returns null when none are
        // left, so the loop collects every tag.
        for (Intent task; (task = shadowOf(app).getNextStartedService()) != null; ) {
            queued.add(task.getStringExtra("com.google.android.gms.gcm.EXTRA_TAG"));
        }
        // Exactly one task may be queued, and it is tagged with mission m1. Mission m2 already has
        // a bundle, so no task starts for it.
        assertEquals(Collections.singletonList("task_document_m1"), queued);
    }
}
