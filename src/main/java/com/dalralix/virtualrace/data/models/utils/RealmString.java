/*
 * Stores one String as a Realm object and provides mappers in both directions, so plain String
 * values can pass through code that works with Mapper instances.
 */
package com.dalralix.virtualrace.data.models.utils;

import com.dalralix.coreutils.observable.Mapper;

import io.realm.RealmObject;

@SuppressWarnings("WeakerAccess")
public class RealmString extends RealmObject {

    private String string;

    public RealmString() {
    }

    public RealmString(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    /**
     * Each call returns a new mapper, and the mappers keep no state of their own.
     */
    public static Mapper<RealmString, String> getToStringMapper() {
        return new RealmStringToStringMapper();
    }

    public static Mapper<String, RealmString> getToRealmStringMapper() {
        return new StringToRealmStringMapper();
    }
}
