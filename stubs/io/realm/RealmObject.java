// Stands in for Realm Java 3.x's io.realm.RealmObject.
package io.realm;

import rx.Observable;

/**
 * Base class a model may extend, and the static checks on any model object.
 */
public abstract class RealmObject implements RealmModel {

    /**
     * Whether the object was handed out by a store rather than created with new.
     */
    public static <E extends RealmModel> boolean isManaged(E object) {
        return ObjectStore.OWNERS.containsKey(object);
    }

    /**
     * False only for a managed object that is no longer stored: deleted, or the empty result of a
     * findFirstAsync that matched nothing.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        ObjectStore store = ObjectStore.OWNERS.get(object);
        return store == null || store.contains(object);
    }

    /**
     * Queries here run at once, so every object is loaded.
     */
    public static <E extends RealmModel> boolean isLoaded(E object) {
        return true;
    }

    /**
     * Emits the managed object now and again after each committed transaction that changes it or
     * the objects it links to.
     */
    public static <E extends RealmModel> Observable<E> asObservable(final E object) {
        ObjectStore store = ObjectStore.OWNERS.get(object);
        if (store == null) {
            throw new IllegalArgumentException("Cannot create Observables from unmanaged RealmObjects");
        }
        return store.observe(object, () -> isValid(object) ? ObjectStore.snapshot(object, ObjectStore.DEPTH) : null);
    }
}
