// Stands in for Realm Java's io.realm.RealmSchema.
package io.realm;

import java.util.HashMap;
import java.util.Map;

/**
 * The classes of a store by name.
 */
public class RealmSchema {

    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    /**
     * The class, or null when the store has none by this name.
     */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        if (contains(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema objectSchema = new RealmObjectSchema();
        classes.put(className, objectSchema);
        return objectSchema;
    }
}
