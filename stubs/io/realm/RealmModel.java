// Stands in for Realm Java's io.realm.RealmModel.
package io.realm;

/**
 * Marks a class whose objects a Realm can store.
 */
public interface RealmModel {
}
