/*
 * Contract for model repositories: copying objects into database form, merging lists of nested
 * models and reading or merge-saving a record by id.
 */
package com.dalralix.virtualrace.data.repositories;

import com.dalralix.virtualrace.data.models.UpdatableModel;
import com.dalralix.virtualrace.data.models.entry.event.Mission;

import io.reactivex.Flowable;
import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * Interface for repositories
 */

public interface ItemRepository<T extends UpdatableModel<T>> {

    <E extends RealmModel> E makeDatabaseObject(E object);

    /**
     * Returns a boolean, which callers can use to see whether the target list was changed.
     */
    boolean updateMissionRealmList(RealmList<Mission> to, RealmList<Mission> from);

    <E extends UpdatableModel<E>> boolean updateRealmList(RealmList<E> to, RealmList<E> from);

    Flowable<T> findById(long id);

    Flowable<Boolean> realmMergeUpdate(T mergingObj);
}
