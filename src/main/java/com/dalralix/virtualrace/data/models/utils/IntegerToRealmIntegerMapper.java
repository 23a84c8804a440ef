/*
 * Wraps a boxed Integer, null included, in a new RealmInteger that holds that same value.
 */
package com.dalralix.virtualrace.data.models.utils;

import com.dalralix.coreutils.observable.Mapper;

final class IntegerToRealmIntegerMapper implements Mapper<Integer, RealmInteger> {
    @Override
    public final RealmInteger map(Integer integer) {
        return new RealmInteger(integer);
    }
}
