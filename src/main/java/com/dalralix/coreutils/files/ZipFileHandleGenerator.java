/*
 * Serves handles on entries of one zip archive on disk, treating paths as entry names. Each
 * createFileHandle call opens its own ZipFile, which then belongs to the returned handle. exists
 * opens and closes one only to check.
 */
package com.dalralix.coreutils.files;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

//handles keep the zip file open until they are closed
public class ZipFileHandleGenerator implements FileHandleGenerator {
    public static final String TAG = ZipFileHandleGenerator.class.getSimpleName();

    File mZipFile;

    public ZipFileHandleGenerator(File file) {
        mZipFile = file;
    }

    @Override
    public FileHandle createFileHandle(String path) {
        FileHandle result = null;

        ZipFile zipFile = null;

        try {
            // A missing or unreadable archive is printed and treated like a missing entry, so the
            // result is null.
            zipFile = new ZipFile(mZipFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (zipFile != null) {
            zipFile.entries();
            // Entry names must match exactly, so a path like "dir/a.txt" must equal the stored
            // name including its folders.
            ZipEntry contentEntry = zipFile.getEntry(path);
            if (contentEntry != null) {
                result = new ZipEntryFileHandle(this, zipFile, contentEntry);
            } else {
                Log.e(TAG, "Cannot find content:" + path);
                try {
                    // No handle will own the archive, so it is closed here.
                    zipFile.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    @Override
    public boolean exists(String path) {
        //close the probe handle so the zip file isn't left open
        FileHandle handle = createFileHandle(path);
        if (handle == null) {
            return false;
        }
        try {
            handle.close();
        } catch (IOException e) {
        }
        return true;
    }

    @Override
    public String toString() {
        return new StringBuilder(getClass().getSimpleName())
                .append(" NO baseFolder ")
                .toString();
    }
}
