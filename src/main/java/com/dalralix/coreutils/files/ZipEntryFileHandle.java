/*
 * A handle on one entry of an open ZipFile. It owns that ZipFile, and closing the handle closes
 * the archive.
 */
package com.dalralix.coreutils.files;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

class ZipEntryFileHandle implements FileHandle {
    final ZipFileHandleGenerator generator;
    final ZipFile zipFile;
    final ZipEntry entry;

    ZipEntryFileHandle(ZipFileHandleGenerator generator, ZipFile zipFile, ZipEntry entry) {
        this.generator = generator;
        this.zipFile = zipFile;
        this.entry = entry;
    }

    @Override
    public InputStream open() {
        InputStream result = null;

        try {
            // Any failure to read the entry, including an archive that is already closed, gives
            // null.
            result = zipFile.getInputStream(entry);
        } catch (Exception e) {
        }

        return result;
    }

    @Override
    public void close() throws IOException {
        // Streams from open stop working once the archive is closed, so close the handle only
        // after reading.
        zipFile.close();
    }

}
