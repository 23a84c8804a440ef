/*
 * Stores one entry, keyed by id, that wraps a single Event. update checks the incoming entry and
 * then passes the whole merge to the event, so an entry reports a change only when its event does.
 */
package com.dalralix.virtualrace.data.models.entry;

import com.dalralix.virtualrace.data.models.UpdatableModel;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.repositories.ItemRepository;

import io.realm.EntryRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import rx.Observable;

@RealmClass
public class Entry implements UpdatableModel<Entry>, EntryRealmProxyInterface {
    @PrimaryKey private long id;
    private Event event;

    @Override
    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        this.realmSet$id(id);
    }

    public Event getEvent() {
        return realmGet$event();
    }

    public void setEvent(Event event) {
        this.realmSet$event(event);
    }

    /**
     * The && chain stops at the first false test, so a null, invalid or differently numbered
     * newEntry returns false without touching the event. The stored event must be non-null by this
     * point, or the last call throws a NullPointerException.
     */
    @Override
    public boolean update(ItemRepository repository, Entry newEntry) {
        return newEntry != null && newEntry.isValid() && this.realmGet$id() == newEntry.realmGet$id() && this.realmGet$event().update(repository, newEntry.realmGet$event());
    }

    @Override
    public Observable<Entry> asObservable() {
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
    public Event realmGet$event() {
        return event;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$event(Event event) {
        this.event = event;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }
}
