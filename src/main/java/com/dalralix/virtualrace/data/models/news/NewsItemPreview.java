/*
 * Holds a lightweight news entry, only id, title and a local change time, stored in Realm next to
 * NewsItem. Accessors go through realmGet$/realmSet$ so that a managed proxy can take over. update
 * merges a fetched copy's title and stamps updateTimestamp when the title changes.
 */
package com.dalralix.virtualrace.data.models.news;

import com.dalralix.virtualrace.data.models.UpdatableModel;
import com.dalralix.virtualrace.data.repositories.ItemRepository;

import io.realm.NewsItemPreviewRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import rx.Observable;

/**
 * Contains short information about news and updated time.
 */

@RealmClass
public class NewsItemPreview implements UpdatableModel<NewsItemPreview>, NewsItemPreviewRealmProxyInterface {

    @PrimaryKey
    private long id;

    private String title;

    private long updateTimestamp;

    @Override
    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Only the title is merged. A non-null title from a loaded, valid other that differs from this
     * one replaces it and sets updateTimestamp to the current time. A null or equal title, or an
     * unusable other, returns false and changes nothing.
     */
    @Override
    public boolean update(ItemRepository itemRepository, NewsItemPreview other) {
        boolean changed = false;
        if (other != null && other.isLoaded() && other.isValid()) {
            if (other.realmGet$title() != null && !other.realmGet$title().equals(realmGet$title())) {
                realmSet$title(other.realmGet$title());
                changed = true;
            }
        }

        if (changed) {
            realmSet$updateTimestamp(System.currentTimeMillis());
        }
        return changed;
    }

    @Override
    public Observable<NewsItemPreview> asObservable() {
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
     * Unlike NewsItem, this reports whether the object is not managed by Realm rather than checking
     * for an id of 0.
     */
    @Override
    public boolean isDefault() {
        return !RealmObject.isManaged(this);
    }

    /**
     * Milliseconds since the epoch of the last title change made by update, or the long default 0
     * for a new instance whose update never changed anything.
     */
    public long getUpdateTimestamp() {
        return realmGet$updateTimestamp();
    }

    /**
     * Backing accessors for the Realm proxy interface, which the public getters and setters call.
     */
    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public long realmGet$updateTimestamp() {
        return updateTimestamp;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$updateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }
}
