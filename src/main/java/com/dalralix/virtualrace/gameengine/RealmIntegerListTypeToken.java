/*
 * Captures the generic type RealmList<RealmInteger> so GsonHelper can register its adapter for it.
 */
package com.dalralix.virtualrace.gameengine;

import com.google.gson.reflect.TypeToken;
import com.dalralix.virtualrace.data.models.utils.RealmInteger;

import io.realm.RealmList;

final class RealmIntegerListTypeToken extends TypeToken<RealmList<RealmInteger>> {
}
