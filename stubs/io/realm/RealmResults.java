// Stands in for Realm Java 3.x's io.realm.RealmResults.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The objects a query matched. Results that are observed run their query again after each
 * committed transaction, and emit when what they show has changed.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private volatile List<E> rows;

    RealmResults(RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
        this.rows = query.run(sortField, sortOrder);
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Queries here run at once, so results are always loaded.
     */
    public boolean isLoaded() {
        return true;
    }

    /**
     * False once the Realm the query was made on is closed.
     */
    public boolean isValid() {
        return query.isValid();
    }

    public E first(E defaultValue) {
        List<E> current = rows;
        return current.isEmpty() ? defaultValue : current.get(0);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(query, fieldName, sortOrder);
    }

    /**
     * Deletes the objects from the store; false when there were none.
     */
    public boolean deleteAllFromRealm() {
        List<E> deleted = rows;
        rows = new ArrayList<>();
        // No write transaction is needed here, unlike Realm, which throws IllegalStateException
        // outside one.
        query.store.delete(deleted);
        return !deleted.isEmpty();
    }

    public Observable<RealmResults<E>> asObservable() {
        return query.store.observe(this, () -> {
            rows = query.run(sortField, sortOrder);
            return ObjectStore.snapshot(rows, ObjectStore.DEPTH);
        });
    }
}
