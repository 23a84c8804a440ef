/*
 * Captures the generic type RealmList<RealmString> so GsonHelper can register its adapter for it.
 */
package com.dalralix.virtualrace.gameengine;

import com.google.gson.reflect.TypeToken;
import com.dalralix.virtualrace.data.models.utils.RealmString;

import io.realm.RealmList;

final class RealmStringListTypeToken extends TypeToken<RealmList<RealmString>> {
}
