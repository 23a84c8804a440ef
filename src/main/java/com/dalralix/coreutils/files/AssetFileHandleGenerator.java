/*
 * Makes asset handles for paths resolved under a base folder, and returns a handle only when the
 * asset can actually be opened. exists runs the same probe, so both calls always agree.
 */
package com.dalralix.coreutils.files;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class AssetFileHandleGenerator implements FileHandleGenerator {
    public static final String TAG = AssetFileHandleGenerator.class.getSimpleName();

    private Context mContext;

    File mBaseFolder;

    public AssetFileHandleGenerator(Context context, File baseFolder) {
        mContext = context;
        mBaseFolder = baseFolder;
    }

    private FileHandle createFileHandle(File f) {
        return new AssetFileHandle(mContext, f);
    }

    @Override
    public FileHandle createFileHandle(String path) {
        // For base folder "web" and path "a.html", the asset path becomes "web/a.html".
        File file = new File(mBaseFolder, path);
        FileHandle fileHandle = createFileHandle(file);

        // The probe stream opened here is closed before returning.
        Closeable probe = fileHandle.open();
        // A null stream means the asset is missing or cannot be read, so no handle is returned.
        if (probe == null) {
            fileHandle = null;
        } else {
            try {
                probe.close();
            } catch (IOException e) {
                // the asset opened, so the handle is still valid
            }
        }

        return fileHandle;
    }

    @Override
    public boolean exists(String path) {
        return createFileHandle(path) != null;
    }

    @Override
    public String toString() {
        return new StringBuilder(getClass().getSimpleName())
                .append(" has baseFolder ")
                .toString();
    }

}
