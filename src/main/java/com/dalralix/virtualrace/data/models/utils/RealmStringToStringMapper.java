/*
 * Unwraps a RealmString to its stored String; a null argument throws NullPointerException rather
 * than returning null.
 */
package com.dalralix.virtualrace.data.models.utils;

import com.dalralix.coreutils.observable.Mapper;

final class RealmStringToStringMapper implements Mapper<RealmString, String> {
    @Override
    public final String map(RealmString realmString) {
        return realmString.getString();
    }
}
