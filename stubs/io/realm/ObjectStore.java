// Stands in for Realm Java's native storage core: the object tables of one RealmConfiguration, kept
// in memory for the life of the process.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Supplier;

import rx.Emitter;
import rx.Observable;

/**
 * The stored ("managed") objects of one configuration, shared by every Realm opened on it: one
 * table per model class, the write lock that transactions hold, and the listeners that are told
 * after each committed transaction. Objects are read and written through their fields, whose
 * names are the query names.
 */
final class ObjectStore {

    /**
     * How deep linked objects count when deciding whether a change touches what a result shows.
     */
    static final int DEPTH = 4;

    /**
     * Every object a store ever managed, deleted ones included, with its store.
     */
    static final Map<Object, ObjectStore> OWNERS = Collections.synchronizedMap(new WeakHashMap<>());

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final ReentrantLock lock = new ReentrantLock();

    private final Map<Class<?>, List<Object>> tables = new ConcurrentHashMap<>();
    private final Set<Object> live = ConcurrentHashMap.newKeySet();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    List<Object> table(Class<?> type) {
        return tables.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>());
    }

    boolean contains(Object row) {
        return live.contains(row);
    }

    /**
     * Stores a copy of object and of everything it links to. An object whose primary key is taken
     * updates the stored one when update is set, and is refused otherwise. An object stored here
     * is kept, and what it was given since (links and list entries that are not stored) is stored,
     * as a stored object's setters would.
     */
    @SuppressWarnings("unchecked")
    <E> E copyIn(E object, boolean update, Map<Object, Object> done) {
        // Realm refuses writes outside a write transaction with IllegalStateException; nothing
        // here checks that the write lock is held.
        if (object == null || done.containsKey(object)) {
            return (E) done.get(object);
        }
        Class<?> type = object.getClass();
        Field key = primaryKey(type);
        Object row = OWNERS.get(object) == this ? object : null;
        if (row == null && key != null) {
            for (Object stored : table(type)) {
                if (Objects.equals(read(key, stored), read(key, object))) {
                    row = stored;
                    break;
                }
            }
            if (row != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + read(key, object));
            }
        }
        boolean isNew = row == null;
        if (isNew) {
            row = newInstance(type);
        }
        done.put(object, row);
        for (Field field : fields(type)) {
            Object value = read(field, object);
            if (field.getType() == RealmList.class) {
                RealmList<RealmModel> list = (RealmList<RealmModel>) read(field, row);
                if (list == null || list.store != this) {
                    list = new RealmList<>(this, (RealmModel) row);
                }
                List<RealmModel> items = new ArrayList<>();
                for (Object item : value == null ? Collections.emptyList() : new ArrayList<>((List<?>) value)) {
                    items.add((RealmModel) copyIn(item, update, done));
                }
                if (!items.equals(list.items)) {
                    list.items.clear();
                    list.items.addAll(items);
                }
                value = list;
            } else if (value instanceof RealmModel) {
                value = copyIn(value, update, done);
            }
            write(field, row, value);
        }
        if (isNew) {
            table(type).add(row);
            live.add(row);
            OWNERS.put(row, this);
        }
        return (E) row;
    }

    /**
     * A detached copy of object and of everything it links to.
     */
    @SuppressWarnings("unchecked")
    static <E> E copyOut(E object, Map<Object, Object> done) {
        // Realm's copyFromRealm refuses unmanaged or deleted objects with
        // IllegalArgumentException; this copies any object it is given.
        if (object == null || done.containsKey(object)) {
            return (E) done.get(object);
        }
        Object copy = newInstance(object.getClass());
        done.put(object, copy);
        for (Field field : fields(object.getClass())) {
            Object value = read(field, object);
            if (value instanceof RealmList) {
                RealmList<RealmModel> list = new RealmList<>();
                for (Object item : (List<?>) value) {
                    list.add((RealmModel) copyOut(item, done));
                }
                value = list;
            } else if (value instanceof RealmModel) {
                value = copyOut(value, done);
            }
            write(field, copy, value);
        }
        return (E) copy;
    }

    /**
     * Removes the rows, and every link and list entry that points at them.
     */
    void delete(Collection<?> rows) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(rows);
        if (!live.removeAll(gone)) {
            return;
        }
        for (List<Object> table : tables.values()) {
            table.removeAll(gone);
        }
        for (Object row : live) {
            for (Field field : fields(row.getClass())) {
                Object value = read(field, row);
                if (gone.contains(value)) {
                    write(field, row, null);
                } else if (value instanceof RealmList) {
                    ((RealmList<?>) value).items.removeAll(gone);
                }
            }
        }
    }

    void deleteAll() {
        live.clear();
        tables.clear();
    }

    /**
     * Called after a committed transaction.
     */
    void notifyListeners() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    /**
     * Emits value on subscription and again, on the subscriber's looper where it has one, after
     * each committed transaction that changes the state that state reads.
     */
    <T> Observable<T> observe(final T value, final Supplier<Object> state) {
        // Realm refuses change listeners on a thread without a looper; here such a subscriber is
        // told synchronously on the committing thread.
        return Observable.create(emitter -> {
            Looper looper = Looper.myLooper();
            Handler handler = looper == null ? null : new Handler(looper);
            Object[] last = {state.get()};
            Runnable check = () -> {
                synchronized (last) {
                    Object now = state.get();
                    if (!Objects.equals(now, last[0])) {
                        last[0] = now;
                        emitter.onNext(value);
                    }
                }
            };
            Runnable listener = () -> {
                if (handler == null) {
                    check.run();
                } else {
                    handler.post(check);
                }
            };
            listeners.add(listener);
            emitter.setCancellation(() -> listeners.remove(listener));
            emitter.onNext(value);
        }, Emitter.BackpressureMode.LATEST);
    }

    /**
     * The values of value, down through links and lists to depth linked objects, for comparing.
     */
    static Object snapshot(Object value, int depth) {
        if (value instanceof List) {
            List<Object> items = new ArrayList<>();
            for (Object item : (List<?>) value) {
                items.add(snapshot(item, depth));
            }
            return items;
        }
        if (!(value instanceof RealmModel) || depth == 0) {
            return value;
        }
        List<Object> values = new ArrayList<>();
        for (Field field : fields(value.getClass())) {
            values.add(snapshot(read(field, value), depth - 1));
        }
        return values;
    }

    /**
     * Adds to out the values that the dotted path reaches from row, through links and lists.
     */
    static void values(Object row, String[] path, int index, List<Object> out) {
        if (index == path.length) {
            out.add(row);
        } else if (row != null) {
            Object value = read(row, path[index]);
            if (value instanceof RealmList) {
                for (Object item : (List<?>) value) {
                    values(item, path, index + 1, out);
                }
            } else {
                values(value, path, index + 1, out);
            }
        }
    }

    /**
     * Orders numbers by value and other values by their natural order, null first.
     */
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            Number x = (Number) a;
            Number y = (Number) b;
            boolean whole = !(x instanceof Double || x instanceof Float || y instanceof Double || y instanceof Float);
            return whole ? Long.compare(x.longValue(), y.longValue()) : Double.compare(x.doubleValue(), y.doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    static Object read(Object row, String fieldName) {
        for (Field field : fields(row.getClass())) {
            if (field.getName().equals(fieldName)) {
                return read(field, row);
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + fieldName + " in " + row.getClass().getSimpleName());
    }

    static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static <E> E newInstance(Class<E> type) {
        try {
            Constructor<E> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    /**
     * The stored fields of a model class: its instance fields that are not @Ignore.
     */
    private static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = t; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && !field.isSynthetic() && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    private static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(Field field, Object row, Object value) {
        try {
            field.set(row, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
