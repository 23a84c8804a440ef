// Stands in for Realm Java 3.x's io.realm.RealmQuery.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * A query on the stored objects of a class, or on a list. Conditions are joined by "and", and
 * or() joins the ones before it to the ones after it by "or". A field name may be a dotted path
 * through links and lists, which matches when any object it reaches matches.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    final ObjectStore store;
    private final Class<E> clazz;
    private final List<E> list;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();

    RealmQuery(Realm realm, ObjectStore store, Class<E> clazz, List<E> list) {
        this.realm = realm;
        this.store = store;
        this.clazz = clazz;
        this.list = list;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> ObjectStore.compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, v -> ObjectStore.compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return condition(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return condition(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return condition(fieldName, v -> v != null);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return condition(fieldName, v -> ObjectStore.compare(v, value) > 0);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return condition(fieldName, v -> Arrays.asList(values).contains(v));
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null, Sort.ASCENDING);
    }

    /**
     * Runs at once, so the results are loaded when returned.
     */
    public RealmResults<E> findAllAsync() {
        // Runs on any thread here; Realm throws IllegalStateException for async queries on a
        // thread without a Looper.
        return findAll();
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return new RealmResults<>(this, fieldName, sortOrder);
    }

    public RealmResults<E> findAllSortedAsync(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        return findAllSorted(fieldName, sortOrder);
    }

    /**
     * The first match, or null.
     */
    public E findFirst() {
        List<E> rows = run(null, Sort.ASCENDING);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The first match; when nothing matches, a managed object that is loaded but not valid.
     */
    public E findFirstAsync() {
        E row = findFirst();
        if (row == null && clazz != null) {
            row = ObjectStore.newInstance(clazz);
            ObjectStore.OWNERS.put(row, store);
        }
        return row;
    }

    boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    /**
     * The objects that match now, sorted by fieldName when it is given.
     */
    @SuppressWarnings("unchecked")
    List<E> run(final String fieldName, Sort sortOrder) {
        List<E> rows = new ArrayList<>();
        // This runs even after the Realm is closed; Realm throws IllegalStateException instead.
        for (Object row : list != null ? list : store.table(clazz)) {
            if (matches(row)) {
                rows.add((E) row);
            }
        }
        if (fieldName != null) {
            Comparator<E> order = (a, b) -> ObjectStore.compare(ObjectStore.read(a, fieldName), ObjectStore.read(b, fieldName));
            rows.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return rows;
    }

    private boolean matches(Object row) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> condition : group) {
                all = all && condition.test(row);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private RealmQuery<E> condition(String fieldName, final Predicate<Object> test) {
        final String[] path = fieldName.split("\\.");
        groups.get(groups.size() - 1).add(row -> {
            List<Object> values = new ArrayList<>();
            ObjectStore.values(row, path, 0, values);
            for (Object value : values) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }
}
