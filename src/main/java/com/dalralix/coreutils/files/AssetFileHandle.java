/*
 * A handle on one file in the app's packaged assets, read through the Context's AssetManager.
 */
package com.dalralix.coreutils.files;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AssetFileHandle implements FileHandle {
    public static final String TAG = AssetFileHandle.class.getSimpleName();

    private Context mContext;
    private File mFile;

    public AssetFileHandle(Context context, File file) {
        mContext = context;
        mFile = file;
    }

    @Override
    public InputStream open() {

        InputStream file = null;
        try {
            // Only the File's path string is used here. An IOException, such as for a missing
            // asset, makes open return null.
            file = mContext.getAssets().open(mFile.getPath());
        } catch (IOException e) {
        }

        return file;
    }

    @Override
    public void close() throws IOException {
    }

    @Override
    public String toString() {
        return new StringBuilder("<")
                .append(getClass().getSimpleName())
                .append(" : path ") //$NON-NLS-1$
                .append(mFile.getPath())
                .append(">") //$NON-NLS-1$
                .toString();
    }

}
