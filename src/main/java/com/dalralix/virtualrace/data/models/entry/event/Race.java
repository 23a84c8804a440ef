/*
 * Stores one race, keyed by id, whose only content is a RunDescription. update passes the merge to
 * the nested description, and adopts the incoming one outright when none is stored.
 */
package com.dalralix.virtualrace.data.models.entry.event;

import com.dalralix.virtualrace.data.models.UpdatableModel;
import com.dalralix.virtualrace.data.repositories.ItemRepository;

import io.realm.RaceRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import rx.Observable;

@RealmClass
public class Race implements UpdatableModel<Race>, RaceRealmProxyInterface {
    @PrimaryKey private long id;
    private RunDescription run_description;

    @Override
    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        this.realmSet$id(id);
    }

    public RunDescription getRunDescription() {
        return realmGet$run_description();
    }

    public void setRunDescription(RunDescription runDescription) {
        this.realmSet$run_description(runDescription);
    }

    /**
     * Both the incoming race and its run description must be non-null, loaded and valid; the ids
     * of the two races are not compared.
     */
    @Override
    public boolean update(ItemRepository repository, Race newRace) {
        if (newRace != null &&
                newRace.isLoaded() && newRace.isValid() &&
                newRace.realmGet$run_description() != null &&
                newRace.realmGet$run_description().isLoaded() && newRace.realmGet$run_description().isValid()) {
            if (this.realmGet$run_description() == null) {
                // Stores the incoming object itself instead of one built through the repository,
                // as Event.update does for a missing brand or race, and reports a change.
                this.realmSet$run_description(newRace.realmGet$run_description());
                return true;
            } else {
                // Otherwise the result is whatever RunDescription.update reports. No timestamp is
                // kept on a race.
                return this.realmGet$run_description().update(repository, newRace.realmGet$run_description());
            }
        }
        return false;
    }

    @Override
    public Observable<Race> asObservable() {
        return RealmObject.asObservable(this);
    }

    @Override
    public boolean isLoaded() {
        return RealmObject.isLoaded(this);
    }

    @Override
    public boolean isValid() {
        return RealmObject.isValid(this);
    }

    /**
     * An id of 0 means no id has been assigned.
     */
    @Override
    public boolean isDefault() {
        return realmGet$id() == 0;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public RunDescription realmGet$run_description() {
        return run_description;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$run_description(RunDescription run_description) {
        this.run_description = run_description;
    }
}
