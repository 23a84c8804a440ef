/*
 * Reads a JSON document through a FileHandle and turns it into an object of the given class, using
 * one shared Gson. Both methods are synchronized on the class, so reads run one at a time.
 */
package com.dalralix.coreutils.files;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.dalralix.coreutils.StreamUtils;
import com.dalralix.coreutils.StringUtilities;

import java.io.InputStream;

public class FileHandleHelper {

    private static final Gson gson = new Gson();
    static final String EMPTY_JSON = "{}";

    public synchronized static <T> T getGsonedObject(FileHandle fileHandle, Class<T> classOfT) {
        T result = null;
        try {
            InputStream stream = fileHandle.open();
            String rawJson = StringUtilities.getString(stream);
            StreamUtils.closeQuietly(stream);
            StreamUtils.closeQuietly(fileHandle);
            result = gson.fromJson(rawJson, classOfT);
        } catch (Exception e) {
            Log.e("FileHandleHelper", "getGsonedObject() exception for class " + classOfT.getSimpleName(), e);
            // Any exception from reading or parsing is logged and replaced by an object parsed
            // from an empty JSON object, so its fields keep their defaults.
            result = gson.fromJson(EMPTY_JSON, classOfT);
        }
        return result;
    }

    @NonNull
    public synchronized static <T> T getGsonFromPossiblyNullFileHandle(FileHandle fileHandle, Class<T> classOfT) {
        T result = null;
        // A null handle gets the same empty-object result as a failed read.
        if (fileHandle == null) {
            result = gson.fromJson(EMPTY_JSON, classOfT);
        } else {
            result = getGsonedObject(fileHandle, classOfT);
        }
        return result;
    }


}
