// Stands in for Realm Java's io.realm.RealmObjectSchema.
package io.realm;

import java.util.HashSet;
import java.util.Set;

/**
 * The fields of one class of a store by name.
 */
public class RealmObjectSchema {

    private final Set<String> fields = new HashSet<>();
    private String primaryKey;

    public boolean hasField(String fieldName) {
        return fields.contains(fieldName);
    }

    /**
     * This stub ignores fieldType and accepts any type, unlike Realm, which rejects field types it
     * does not support.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (!fields.add(fieldName)) {
            throw new IllegalArgumentException("Field already exists: " + fieldName);
        }
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return addField(fieldName, RealmList.class);
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        if (!hasField(fieldName) || primaryKey != null) {
            throw new IllegalArgumentException("Cannot make " + fieldName + " the primary key");
        }
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (!fields.remove(fieldName)) {
            throw new IllegalStateException("Field does not exist: " + fieldName);
        }
        return this;
    }
}
