/*
 * Wraps a String, null included, in a new RealmString that holds that value.
 */
package com.dalralix.virtualrace.data.models.utils;

import com.dalralix.coreutils.observable.Mapper;

final class StringToRealmStringMapper implements Mapper<String, RealmString> {
    @Override
    public final RealmString map(String s) {
        return new RealmString(s);
    }
}
