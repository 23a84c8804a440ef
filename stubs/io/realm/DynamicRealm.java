// Stands in for Realm Java's io.realm.DynamicRealm.
package io.realm;

/**
 * The view of a store by class and field names that a migration works on.
 */
public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
