/*
 * Gson adapter that turns a JSON array of integers into a RealmList of RealmInteger; for example,
 * [3, 7] becomes two wrapped values. Writing emits nothing.
 */
package com.dalralix.virtualrace.gameengine;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.dalralix.virtualrace.data.models.utils.RealmInteger;

import io.realm.RealmList;

import java.io.IOException;

final class RealmIntegerListAdapter extends TypeAdapter<RealmList<RealmInteger>> {
    @Override
    public void write(JsonWriter out, RealmList<RealmInteger> value) throws IOException {
        // Not needed
    }

    @Override
    public RealmList<RealmInteger> read(JsonReader in) throws IOException {
        RealmList<RealmInteger> list = new RealmList<>();

        // Anything other than an array, including JSON null, makes beginArray throw.
        in.beginArray();
        while (in.hasNext()) {
            list.add(new RealmInteger(in.nextInt()));
        }
        in.endArray();

        return list;
    }
}
