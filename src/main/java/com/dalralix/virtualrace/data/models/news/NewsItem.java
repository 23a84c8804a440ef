/*
 * Holds one full news article as a Realm record that Gson also fills from JSON. Every public
 * getter and setter goes through the matching realmGet$/realmSet$ method, so a Realm-managed proxy
 * can serve reads and writes from the database while an unmanaged instance just uses its own
 * fields. update merges a freshly fetched copy into this one field by field and stamps
 * updateTimestamp when anything changed. asObservable, isLoaded and isValid hand off to
 * RealmObject.
 */
package com.dalralix.virtualrace.data.models.news;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.dalralix.virtualrace.data.models.UpdatableModel;
import com.dalralix.virtualrace.data.repositories.ItemRepository;

import io.realm.NewsItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;

import rx.Observable;

/**
 * Contains all information related with news. For preview, consider use {@link NewsItemPreview}
 */
@RealmClass
public class NewsItem implements UpdatableModel<NewsItem>, NewsItemRealmProxyInterface {

    /**
     * The id is the Realm primary key, and update never copies it, so merging another copy keeps
     * this record's identity.
     */
    @PrimaryKey
    private long id;

    /**
     * Gson fills this from the JSON key "body" rather than from the field name.
     */
    @SerializedName("body")
    private String content;

    private String thumbnail;

    private String excerpt;

    /**
     * Gson fills this from the JSON key "banner", and it may be null.
     */
    @SerializedName("banner")
    @Nullable
    private String imageUrl;

    private String title;

    private Date created_at;
    private Date updated_at;
    /**
     * Has no public setter and is written only by update, as System.currentTimeMillis at the last
     * merge that changed a field.
     */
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

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public Date getCreatedTime() {
        return realmGet$created_at();
    }

    public void setCreatedTime(Date createdTime) {
        realmSet$created_at(createdTime);
    }

    public Date getUpdatedTime() {
        return realmGet$updated_at();
    }

    public void setUpdatedTime(Date updatedTime) {
        realmSet$updated_at(updatedTime);
    }

    public String getExcerpt() {
        return realmGet$excerpt();
    }

    public void setExcerpt(String excerpt) {
        realmSet$excerpt(excerpt);
    }

    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    public void setThumbnail(String thumbnail) {
        realmSet$thumbnail(thumbnail);
    }

    /**
     * Copies each non-null field of other that differs from this one, so a null in other never
     * clears a stored value. equals is called on other's value, so a null here is simply
     * overwritten. Returns whether any field changed. For example, if this title is "A" and
     * other's is "B" with everything else equal, only title is set, the result is true and
     * updateTimestamp becomes the current time.
     */
    @Override
    public boolean update(ItemRepository itemRepository, NewsItem other) {
        boolean changed = false;
        // Unloaded or invalid objects, such as deleted ones, are skipped entirely, which leaves
        // changed false and nothing written.
        if (other != null && other.isLoaded() && other.isValid()) {
            if (other.realmGet$title() != null && !other.realmGet$title().equals(realmGet$title())) {
                realmSet$title(other.realmGet$title());
                changed = true;
            }

            if (other.realmGet$imageUrl() != null && !other.realmGet$imageUrl().equals(realmGet$imageUrl())) {
                realmSet$imageUrl(other.realmGet$imageUrl());
                changed = true;
            }

            if (other.realmGet$excerpt() != null && !other.realmGet$excerpt().equals(realmGet$excerpt())) {
                realmSet$excerpt(other.realmGet$excerpt());
                changed = true;
            }

            if (other.realmGet$content() != null && !other.realmGet$content().equals(realmGet$content())) {
                realmSet$content(other.realmGet$content());
                changed = true;
            }

            if (other.realmGet$created_at() != null && !other.realmGet$created_at().equals(realmGet$created_at())) {
                realmSet$created_at(other.realmGet$created_at());
                changed = true;
            }

            if (other.realmGet$updated_at() != null && !other.realmGet$updated_at().equals(realmGet$updated_at())) {
                realmSet$updated_at(other.realmGet$updated_at());
                changed = true;
            }

            if (other.realmGet$thumbnail() != null && !other.realmGet$thumbnail().equals(realmGet$thumbnail())) {
                realmSet$thumbnail(other.realmGet$thumbnail());
                changed = true;
            }
        }

        // The timestamp moves only on a real change, so repeating the same update leaves it as it
        // is.
        if (changed) {
            realmSet$updateTimestamp(System.currentTimeMillis());
        }
        return changed;
    }

    /**
     * Wraps RealmObject.asObservable so callers can follow changes to this record.
     */
    @Override
    public Observable<NewsItem> asObservable() {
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
     * True only when id is 0, the value a new object holds until an id is set, because the primary
     * key is a primitive long.
     */
    @Override
    public boolean isDefault() {
        return realmGet$id() == 0;
    }

    public long getUpdateTimestamp() {
        return realmGet$updateTimestamp();
    }

    /**
     * Raw field access for the Realm proxy interface. The public accessors above call these so
     * that a managed proxy can replace them.
     */
    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public Date realmGet$created_at() {
        return created_at;
    }

    @Override
    public String realmGet$excerpt() {
        return excerpt;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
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
    public Date realmGet$updated_at() {
        return updated_at;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$created_at(Date created_at) {
        this.created_at = created_at;
    }

    @Override
    public void realmSet$excerpt(String excerpt) {
        this.excerpt = excerpt;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$updateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    @Override
    public void realmSet$updated_at(Date updated_at) {
        this.updated_at = updated_at;
    }
}
