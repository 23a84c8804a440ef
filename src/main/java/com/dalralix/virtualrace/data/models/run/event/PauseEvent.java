/*
 * Persists one pause of a run as a Realm object holding its start and end dates. It implements
 * RunEvent for the time span and UpdatableModel so that update can merge a newer copy into the
 * stored one. The loaded and valid checks and the observable are delegated to RealmObject.
 */
package com.dalralix.virtualrace.data.models.run.event;

import com.dalralix.virtualrace.data.models.UpdatableModel;
import com.dalralix.virtualrace.data.repositories.ItemRepository;

import io.realm.PauseEventRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.RealmClass;

import java.util.Date;

import rx.Observable;

@RealmClass
public class PauseEvent implements UpdatableModel<PauseEvent>, RunEvent, PauseEventRealmProxyInterface {
    private Date startTime;
    private Date endTime;
    /**
     * Flag reported by isDefault; the constructors set it.
     */
    private boolean isDefault;

    public PauseEvent() {
        this(false);
    }

    /**
     * Takes a boxed Boolean but unboxes it for the setter, so passing null throws
     * NullPointerException.
     */
    public PauseEvent(Boolean isDefault) {
        realmSet$isDefault(isDefault);
    }

    @Override
    public long getId() {
        // Pauses have no server id, so any call throws IllegalAccessError.
        throw new IllegalAccessError("This doesn't have an ID returned from the endpoint");
    }

    @Override
    public boolean update(ItemRepository itemRepository, PauseEvent updatedItem) {
        //make sure the data exists, then update.
        boolean didUpdate = false;
        // The copy is read only if it is non-null, loaded and still valid; otherwise nothing
        // changes and the method returns false.
        if(updatedItem != null && updatedItem.isLoaded() && updatedItem.isValid()) {
            // Each time is replaced only by a non-null value that differs, so an incoming null
            // never clears a stored time; for example, a copy with an end time but no start time
            // updates just the end time.
            if(updatedItem.realmGet$startTime() != null
                    && !updatedItem.realmGet$startTime().equals(realmGet$startTime())){
                didUpdate = true;
                realmSet$startTime(updatedItem.realmGet$startTime());
            }
            if(updatedItem.realmGet$endTime() != null
                    && !updatedItem.realmGet$endTime().equals(realmGet$endTime())) {
                didUpdate = true;
                realmSet$endTime(updatedItem.realmGet$endTime());
            }
        }

        return didUpdate;
    }

    @Override
    public Observable<PauseEvent> asObservable() {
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


    @Override
    public boolean isDefault() {
        return realmGet$isDefault();
    }

    @Override
    public Date getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(Date startTime){
        realmSet$startTime(startTime);
    }

    @Override
    public Date getEndTime() {
        return realmGet$endTime();
    }

    public void setEndTime(Date endTime){
        realmSet$endTime(endTime);
    }

    @Override
    public Date realmGet$endTime() {
        return endTime;
    }

    @Override
    public boolean realmGet$isDefault() {
        return isDefault;
    }

    @Override
    public Date realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$endTime(Date endTime) {
        this.endTime = endTime;
    }

    @Override
    public void realmSet$isDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Override
    public void realmSet$startTime(Date startTime) {
        this.startTime = startTime;
    }
}
