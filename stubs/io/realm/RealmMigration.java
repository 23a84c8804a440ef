// Stands in for Realm Java's io.realm.RealmMigration.
package io.realm;

/**
 * Brings a store written at an older schema version up to the current one.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
