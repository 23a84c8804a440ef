/*
 * Robolectric tests of how VersionedFileHandleGenerator keeps versions.json and its bundle files.
 * Background AsyncTask work goes to a paused executor, so each test runs it with runAll and then
 * idles the main looper to deliver the results. The first test starts from a folder that does not
 * exist, adds one zipped bundle and checks both the list and the served files. The second test
 * checks that loading keeps only the last version listed on disk.
 */
package com.dalralix.coreutils.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalralix.coreutils.StringUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class VersionedFileHandleGeneratorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Queues tasks until runAll is called, which lets each test decide when the background loading
     * happens.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void runBackgroundTasksWhenAsked() {
        // Applied before every test, so AsyncTasks started by the generator's constructor queue on
        // the paused executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @Test
    public void addedBundleIsListedInVersionsJsonAndServed() throws Exception {
        // The folder does not exist yet; the assertions below expect the generator to create it
        // and write versions.json.
        File folder = new File(tmp.getRoot(), "virtual_races/m1");
        VersionedFileHandleGenerator generator = new VersionedFileHandleGenerator(folder, new EmptyFileHandleGenerator());
        // The version list is read from disk in the background, and written back, before a bundle
        // is added (as in the app); the provider is null until then.
        File versions = new File(folder, "versions.json");
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        // With no listed versions, the file is written back as an empty list and the current
        // handle reports preloaded.
        assertEquals("{\"filenames\":[]}", StringUtilities.getString(versions));
        assertTrue(generator.getFileHandleGenerator().getCurrent().isPreloaded());

        // A minimal bundle: a zip that holds only info.json with version 1.
        File download = tmp.newFile("download.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(download))) {
            zip.putNextEntry(new ZipEntry("info.json"));
            zip.write("{\"version\":1}".getBytes("UTF-8"));
        }
        assertTrue(generator.addVersion(download));

        // versions.json is filtered out so that the one remaining entry is the stored bundle,
        // whose generated name the test reads back instead of predicting.
        String[] names = folder.list((dir, name) -> !name.equals("versions.json"));
        assertEquals(1, names.length);
        assertEquals("{\"filenames\":[\"" + names[0] + "\"]}", StringUtilities.getString(versions));
        // Once a bundle is added, the current handle is no longer preloaded and serves info.json
        // from that bundle.
        assertFalse(generator.getFileHandleGenerator().getCurrent().isPreloaded());
        assertTrue(generator.getFileHandleGenerator().getCurrent().getGenerator().exists("info.json"));
    }

    @Test
    public void olderVersionsListedOnDiskAreDeleted() throws Exception {
        File folder = tmp.newFolder("virtual_races", "m1");
        File versions = new File(folder, "versions.json");
        // The list names "a" then "b", and both files exist, so "b" is the last listed.
        try (FileOutputStream out = new FileOutputStream(versions)) {
            out.write("{\"filenames\":[\"a\",\"b\"]}".getBytes("UTF-8"));
        }
        File older = new File(folder, "a");
        File newest = new File(folder, "b");
        assertTrue(older.createNewFile());
        assertTrue(newest.createNewFile());

        new VersionedFileHandleGenerator(folder, new EmptyFileHandleGenerator());
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();

        // Only the last listed name survives, both on disk and in the rewritten list.
        assertFalse(older.exists());
        assertTrue(newest.exists());
        assertEquals("{\"filenames\":[\"b\"]}", StringUtilities.getString(versions));
    }
}
