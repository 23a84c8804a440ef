/*
 * Sets up the Realm database configuration once per process and upgrades older stored schemas to
 * version 1. initializeRealmConfig builds a configuration with an empty initial-data transaction,
 * schema version 1 and the migration. setRealmConfiguration then keeps it in a shared static field
 * and makes it Realm's default, so later default Realm instances use it. The migration changes the
 * schema through addField and removeField, which check hasField first, so a step that is already
 * applied is skipped.
 */
package com.dalralix.virtualrace.data;

import android.content.Context;
import android.util.Log;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

import java.util.Locale;

public class DataCoordinator {

    private static final String TAG = "DataCoordinator";
    /**
     * Null until initializeRealmConfig or setRealmConfiguration runs; initializeRealmConfig uses
     * this null check to build the configuration only once.
     */
    static RealmConfiguration realmConfiguration;

    /**
     * Realm runs this only when the database file is first created; it adds nothing, so a new
     * database starts empty.
     */
    private static Realm.Transaction initialData = new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
        }
    };

    /**
     * Realm calls this when the stored schema version is lower than the configured version 1.
     */
    private static RealmMigration migration = new RealmMigration() {
        @Override
        public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
            // Logs only real upgrades, for example "0 -> 1".
            if (oldVersion < newVersion) {
                Log.d(TAG, String.format(Locale.UK, "Realm migration. %d -> %d", oldVersion, newVersion));
            }

            RealmSchema schema = realm.getSchema();

            // Only the step from version 0 is defined; any other old version passes through with
            // no schema changes.
            if (oldVersion == 0) {
                Log.d(TAG, "applying v0 update: adding updateTimestamp, adding Missions, addind DocumentDownloads");
                try {
                    // create updateTimestamp
                    DataCoordinator.addField(schema, "Event", "updateTimestamp", long.class);
                    DataCoordinator.addField(schema, "Brand", "updateTimestamp", long.class);
                    DataCoordinator.addField(schema, "NewsItem", "updateTimestamp", long.class);
                    DataCoordinator.addField(schema, "NewsItemPreview", "updateTimestamp", long.class);
                    DataCoordinator.addField(schema, "Workout", "updateTimestamp", long.class);
                    DataCoordinator.addField(schema, "RunDescription", "updateTimestamp", long.class);
                    DataCoordinator.addField(schema, "Run", "updateTimestamp", long.class);

                    // Mission must exist before the missions list on RunDescription can refer to
                    // it.
                    if (!schema.contains("Mission")) {
                        schema.create("Mission")
                                .addField("code", String.class)
                                .addPrimaryKey("code")
                                .addField("distance", Integer.class)
                                .addField("updateTimestamp", long.class);
                    }

                    if (!schema.get("RunDescription").hasField("missions")) {
                        schema.get("RunDescription").addRealmListField("missions", schema.get("Mission"));
                    }

                    if (!schema.contains("DocumentDownload")) {
                        schema.create("DocumentDownload")
                                .addField("documentIdentifier", String.class)
                                .addPrimaryKey("documentIdentifier")
                                .addField("totalDownloadBytesSize", Long.class)
                                .addField("downloadedBytes", Long.class)
                                .addField("contentState", int.class)
                                .addField("updateTimestamp", long.class);
                    }

                    // Old fields are dropped only after the new types exist; removeField does
                    // nothing for a field that is already gone.
                    DataCoordinator.removeField(schema, "RunDescription", "distances");
                    DataCoordinator.removeField(schema, "RunDescription", "totalDownloadBytesSize");
                    DataCoordinator.removeField(schema, "RunDescription", "downloadedBytes");
                    DataCoordinator.removeField(schema, "RunDescription", "contentState");
                    DataCoordinator.removeField(schema, "RunDescription", "mission");
                } catch (IllegalArgumentException e) {
                    // The error is logged and not rethrown, so the steps after the failing one are
                    // skipped and migrate returns normally.
                    Log.e(TAG, "Migration error", e);
                }
            }
        }
    };

    /**
     * Being synchronized and checking for null means concurrent or repeated calls build the
     * configuration only once. Realm.init runs before the builder, which needs Realm to be
     * initialized.
     */
    public static synchronized void initializeRealmConfig(Context context) {
        if (realmConfiguration == null) {
            Log.d(TAG, "Initializing Realm configuration.");
            Realm.init(context.getApplicationContext());
            setRealmConfiguration(new RealmConfiguration.Builder()
                    .initialData(initialData)
                    .schemaVersion(1)
                    .migration(migration)
                    .build());
        }
    }

    /**
     * Replaces both the static field and Realm's default configuration. Once the field is
     * non-null, initializeRealmConfig does nothing, so a configuration set here first is kept.
     */
    public static synchronized void setRealmConfiguration(RealmConfiguration realmConfiguration) {
        DataCoordinator.realmConfiguration = realmConfiguration;
        Realm.setDefaultConfiguration(realmConfiguration);
    }


    /**
     * Adds the field only when the class lacks it, so calling it twice has the same effect as
     * once. The class must exist in the schema, because the result of get is dereferenced.
     */
    static void addField(RealmSchema realmSchema, String className, String fieldName, Class<?> fieldType) {
        if (!realmSchema.get(className).hasField(fieldName)) {
            realmSchema.get(className).addField(fieldName, fieldType);
        }
    }

    /**
     * The counterpart of addField: removes the field only if it is present.
     */
    static void removeField(RealmSchema realmSchema, String className, String fieldName) {
        if (realmSchema.get(className).hasField(fieldName)) {
            realmSchema.get(className).removeField(fieldName);
        }
    }
}
