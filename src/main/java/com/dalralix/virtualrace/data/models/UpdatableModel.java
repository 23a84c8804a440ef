package com.dalralix.virtualrace.data.models;

import com.dalralix.virtualrace.data.repositories.ItemRepository;

import io.realm.RealmModel;

import rx.Observable;

/**
 * Interface that defines an updatable model and a method to update it
 */

public interface UpdatableModel<T> extends RealmModel {

    /**
     * Identifier for the model.
     */
    long getId();

    /**
     * Trigger an update with the latest information from the provided object.
     *
     * @param updatedSelf the information from which to update.
     * @return whether the model was indeed updated
     */
    boolean update(ItemRepository repository, T updatedSelf);

    /**
     * An observable that emits only the most current version of this model.
     *
     * @return an observable that emits only the most current version of this model.
     */
    Observable<T> asObservable();

    /**
     * Determine whether this model is completely loaded.
     *
     * @return whether this model is completely loaded
     */
    boolean isLoaded();

    /**
     * Whether this model represents a database object that is still valid
     *
     * @return see {@link io.realm.RealmObject#isValid()}
     */
    boolean isValid();

    /**
     * Whether or not this model was created as a default object instead of one received from the back end
      */
    boolean isDefault();
}
