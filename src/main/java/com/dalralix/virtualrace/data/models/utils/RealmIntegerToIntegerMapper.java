/*
 * Unwraps a RealmInteger to its stored Integer; a null argument throws NullPointerException rather
 * than returning null.
 */
package com.dalralix.virtualrace.data.models.utils;

import com.dalralix.coreutils.observable.Mapper;

final class RealmIntegerToIntegerMapper implements Mapper<RealmInteger, Integer> {
    @Override
    public final Integer map(RealmInteger realmInteger) {
        return realmInteger.getInteger();
    }
}
