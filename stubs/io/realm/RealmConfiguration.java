// Stands in for Realm Java 3.x's io.realm.RealmConfiguration.
package io.realm;

/**
 * Names one object store: every Realm opened on the same configuration shares its objects for the
 * life of the process. The store starts empty, at the current schema version, so the initial
 * data transaction runs when it is first opened and there is never an older schema to migrate.
 */
public class RealmConfiguration {

    private final Realm.Transaction initialData;
    private ObjectStore store;

    private RealmConfiguration(Builder builder) {
        this.initialData = builder.initialData;
    }

    synchronized ObjectStore store() {
        if (store == null) {
            store = new ObjectStore();
            if (initialData != null) {
                new Realm(store).executeTransaction(initialData);
            }
        }
        return store;
    }

    /**
     * Collects the settings of a configuration.
     */
    public static class Builder {

        private Realm.Transaction initialData;

        public Builder initialData(Realm.Transaction transaction) {
            this.initialData = transaction;
            return this;
        }

        /**
         * The version of the models' schema; a store kept in memory is always at this version.
         */
        public Builder schemaVersion(long schemaVersion) {
            // The version is ignored here, unlike Realm, which records it and migrates older
            // files.
            return this;
        }

        /**
         * The migration for stores written at an older schema version, which a store kept in
         * memory never is.
         */
        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
