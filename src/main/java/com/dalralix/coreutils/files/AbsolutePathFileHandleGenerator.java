/*
 * Turns relative paths into handles on plain files under a base folder. Whether the file exists is
 * checked once, when the handle is made. Each handle opens a fresh FileInputStream on every open
 * call and holds nothing itself, so the caller must close the streams it gets.
 */
package com.dalralix.coreutils.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AbsolutePathFileHandleGenerator implements FileHandleGenerator {

    public AbsolutePathFileHandleGenerator(File baseFolder) {
        mBaseFolder = baseFolder;

    }

    File mBaseFolder;

    private FileHandle createFileHandle(final File file) {
        return new FileHandle() {
            @Override
            public InputStream open() {
                InputStream inputStream = null;
                try {
                    // If the file has gone by the time open runs, this returns null instead of
                    // throwing.
                    inputStream = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                }
                return inputStream;
            }

            @Override
            public void close() throws IOException {
            }
        };
    }

    @Override
    public FileHandle createFileHandle(String path) {
        FileHandle result = null;

        File file = new File(mBaseFolder, path);
        // A path with no file behind it yields a null handle, not a handle whose open later fails.
        if (file.exists()) {
            result = createFileHandle(file);
        }
        return result;
    }

    @Override
    public boolean exists(String path) {
        File file = new File(mBaseFolder, path);
        return file.exists();
    }

    @Override
    public String toString() {
        return new StringBuilder(getClass().getSimpleName())
                .append(" has baseFolder ")
                .toString();
    }
}
