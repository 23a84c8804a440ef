// Stands in for Realm Java 3.x's io.realm.Realm.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * One open instance of the object store of a configuration: queries, transactions and copies in
 * and out. Instances on the same configuration share the store, which outlives their closing.
 */
public class Realm implements Closeable {

    private static RealmConfiguration defaultConfiguration;

    final ObjectStore store;
    private boolean closed;

    Realm(ObjectStore store) {
        this.store = store;
    }

    /**
     * Must be called once before instances are opened; sets a default configuration if none is
     * set yet.
     */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration.store());
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, store, clazz, null);
    }

    /**
     * Runs the transaction holding the store's write lock; listeners are told once the outermost
     * transaction on this thread has committed.
     */
    public void executeTransaction(Transaction transaction) {
        // Realm throws on a nested transaction and cancels one whose execute throws; this
        // reentrant lock allows nesting and keeps changes made before a throw.
        store.lock.lock();
        try {
            transaction.execute(this);
        } finally {
            store.lock.unlock();
        }
        if (!store.lock.isHeldByCurrentThread()) {
            store.notifyListeners();
        }
    }

    /**
     * Runs the transaction at once on this thread, then calls onSuccess, or onError with what it
     * threw.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        // Realm runs this on a background thread; the stub runs it before returning.
        try {
            executeTransaction(transaction);
        } catch (Throwable e) {
            onError.onError(e);
            return;
        }
        onSuccess.onSuccess();
    }

    /**
     * Stores a copy; an object whose primary key is already stored is refused.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        return store.copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return store.copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(store.copyIn(object, true, done));
        }
        return stored;
    }

    public void insertOrUpdate(RealmModel object) {
        store.copyIn(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        copyToRealmOrUpdate(new ArrayList<RealmModel>(objects));
    }

    /**
     * A new stored object with this primary key and default values otherwise; a key that is
     * already stored is refused.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = ObjectStore.newInstance(clazz);
        ObjectStore.write(ObjectStore.primaryKey(clazz), object, primaryKeyValue);
        return store.copyIn(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return ObjectStore.copyOut(realmObject, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(ObjectStore.copyOut(realmObject, done));
        }
        return copies;
    }

    /**
     * Deletes every object of every class.
     */
    public void deleteAll() {
        store.deleteAll();
    }

    /**
     * A unit of work run inside a write transaction.
     */
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
