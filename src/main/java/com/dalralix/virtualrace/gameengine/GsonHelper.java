/*
 * Supplies one lazily built Gson instance and uses it to read objects from JSON files. The
 * instance has a fixed date pattern with a numeric zone offset and the two RealmList adapters.
 */
package com.dalralix.virtualrace.gameengine;

import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.dalralix.coreutils.StringUtilities;

import java.io.File;

public class GsonHelper {

    private static Gson defaultGson = null;

    private static GsonBuilder getGsonBuilder() {

        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(new RealmIntegerListTypeToken().getType(), new RealmIntegerListAdapter())
                .registerTypeAdapter(new RealmStringListTypeToken().getType(), new RealmStringListAdapter());

    }

    public static Gson getGson() {
        if(defaultGson == null) {
            defaultGson = getGsonBuilder()
                    .create();
        }
        return defaultGson;
    }

    /**
     * Returns null when the file is absent or its text is malformed JSON. In the second case the
     * raw text is sent to Crashlytics together with the parse error.
     */
    @SuppressWarnings("unchecked")
    public <T> T loadGsonedObjectFromFile(@NonNull Class<T> clazz, @NonNull File fileAsJson) {
        Object object = null;
        if(fileAsJson.exists()) {
            String jsonAsString = StringUtilities.getString(fileAsJson);
                try {
                    object = getGson().fromJson(jsonAsString, clazz);
                } catch (JsonSyntaxException jse) {
                    Crashlytics.logException(new Exception("malformed json exception raised processing gson: " + (jsonAsString != null ? jsonAsString : "null string"), jse));
                }
        }
        // The cast matches clazz because fromJson returns an instance of that class, or null.
        return (T)object;
    }
}
