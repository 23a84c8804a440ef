/*
 * Stores one boxed Integer as a Realm object and provides mappers in both directions, so plain
 * Integer values can pass through code that works with Mapper instances.
 */
package com.dalralix.virtualrace.data.models.utils;

import com.dalralix.coreutils.observable.Mapper;

import io.realm.RealmObject;

@SuppressWarnings("WeakerAccess")
public class RealmInteger extends RealmObject {

    private Integer value;

    public RealmInteger() {
    }

    public RealmInteger(Integer integer) {
        value = integer;
    }

    public Integer getInteger() {
        return value;
    }

    public void setInteger(Integer integer) {
        value = integer;
    }

    /**
     * Each call returns a new mapper, and the mappers keep no state of their own.
     */
    public static Mapper<RealmInteger, Integer> getToIntegerMapper() {
        return new RealmIntegerToIntegerMapper();
    }

    public static Mapper<Integer, RealmInteger> getToRealmIntegerMapper() {
        return new IntegerToRealmIntegerMapper();
    }
}
