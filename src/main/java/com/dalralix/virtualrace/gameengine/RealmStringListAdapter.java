/*
 * Gson adapter that turns a JSON array of strings into a RealmList of RealmString; for example,
 * ["a", "b"] becomes two wrapped values. Writing emits nothing.
 */
package com.dalralix.virtualrace.gameengine;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dalralix.virtualrace.data.models.utils.RealmString;

import io.realm.RealmList;

import java.io.IOException;

final class RealmStringListAdapter extends TypeAdapter<RealmList<RealmString>> {
    @Override
    public void write(JsonWriter out, RealmList<RealmString> value) throws IOException {
        // Not needed
    }

    @Override
    public RealmList<RealmString> read(JsonReader in) throws IOException {
        RealmList<RealmString> list = new RealmList<>();

        // Anything other than an array, including JSON null, makes beginArray throw.
        in.beginArray();
        while (in.hasNext()) {
            list.add(new RealmString(in.nextString()));
        }
        in.endArray();

        return list;
    }
}
