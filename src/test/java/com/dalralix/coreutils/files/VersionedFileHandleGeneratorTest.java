package com.dalralix.coreutils.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalralix.coreutils.StringUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class VersionedFileHandleGeneratorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void addedBundleIsListedInVersionsJsonAndServed() throws Exception {
        // The folder is not created by the test; the generator is given only the path.
        File folder = new File(tmp.getRoot(), "virtual_races/m1");
        VersionedFileHandleGenerator generator = new VersionedFileHandleGenerator(folder, new EmptyFileHandleGenerator());
        // The version list is read from disk in the background, and written back, before a bundle
        // is added (as in the app); the provider is null until then.
        File versions = new File(folder, "versions.json");
        // Polls for at most 500 × 10 ms, about 5 s. If time runs out, the assertion below fails
        // instead of hanging.
        for (int i = 0; i < 500 && (generator.getFileHandleGenerator().getCurrent() == null
                || !"{\"filenames\":[]}".equals(StringUtilities.getString(versions))); i++) {
            Thread.sleep(10);
        }
        assertTrue(generator.getFileHandleGenerator().getCurrent().isPreloaded());

        File download = tmp.newFile("download.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(download))) {
            zip.putNextEntry(new ZipEntry("info.json"));
            // A minimal bundle: just info.json holding version 1.
            zip.write("{\"version\":1}".getBytes("UTF-8"));
        }
        assertTrue(generator.addVersion(download));

        // The bundle is stored under a name the test cannot predict, so it is found by listing the
        // folder.
        String[] names = folder.list((dir, name) -> !name.equals("versions.json"));
        assertEquals(1, names.length);
        assertEquals("{\"filenames\":[\"" + names[0] + "\"]}", StringUtilities.getString(versions));
        // Once a bundle is added, the current provider is no longer the preloaded one.
        assertFalse(generator.getFileHandleGenerator().getCurrent().isPreloaded());
        assertTrue(generator.getFileHandleGenerator().getCurrent().getGenerator().exists("info.json"));
    }
}
