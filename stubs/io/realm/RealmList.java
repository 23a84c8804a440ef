// Stands in for Realm Java 3.x's io.realm.RealmList.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of model objects. Created with new it is a plain list; a stored object's list is
 * managed, and objects added to it are stored.
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> {

    final ObjectStore store;
    final List<E> items;
    private final RealmModel owner;

    public RealmList() {
        this(null, null);
    }

    RealmList(ObjectStore store, RealmModel owner) {
        this.store = store;
        this.owner = owner;
        this.items = store == null ? new ArrayList<>() : new CopyOnWriteArrayList<>();
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, stored(object));
    }

    @Override
    public void add(int location, E object) {
        items.add(location, stored(object));
    }

    @Override
    public E remove(int location) {
        return items.remove(location);
    }

    public E first() {
        return get(0);
    }

    public E last() {
        return get(size() - 1);
    }

    public boolean isManaged() {
        return store != null;
    }

    public boolean isValid() {
        return owner == null || RealmObject.isValid(owner);
    }

    /**
     * An unmanaged list can be queried here; Realm throws UnsupportedOperationException instead.
     */
    public RealmQuery<E> where() {
        return new RealmQuery<>(null, store, null, this);
    }

    /**
     * Removes the object at location from the list and deletes it from the store.
     */
    public void deleteFromRealm(int location) {
        store.delete(Collections.singletonList(remove(location)));
    }

    /**
     * Deletes every object of the list from the store, which empties the list.
     */
    public boolean deleteAllFromRealm() {
        List<E> deleted = new ArrayList<>(items);
        items.clear();
        store.delete(deleted);
        return !deleted.isEmpty();
    }

    private E stored(E object) {
        return store == null ? object : store.copyIn(object, true, new IdentityHashMap<>());
    }
}
