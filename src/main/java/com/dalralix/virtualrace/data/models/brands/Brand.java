/*
 * Stores one brand, keyed by id, with a title, a background color, a logo and the time of its last
 * change. Every public getter and setter reads and writes through the realmGet$/realmSet$ methods
 * of BrandRealmProxyInterface rather than the fields directly. update merges a freshly parsed
 * brand into this one, copying only non-null values that differ, and stamps updateTimestamp when
 * anything changed. Event.update calls it for the brand nested in an event.
 */
package com.dalralix.virtualrace.data.models.brands;

import com.google.gson.annotations.SerializedName;
import com.dalralix.virtualrace.data.models.UpdatableModel;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.repositories.ItemRepository;

import io.realm.BrandRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.List;

import rx.Observable;

@RealmClass
public class Brand implements UpdatableModel<Brand>, BrandRealmProxyInterface {
    @PrimaryKey private long id;
    private String title;
    /**
     * Gson fills this field from the JSON key background_color through SerializedName.
     */
    @SerializedName("background_color") private String backgroundColor;
    private String logo;

    /**
     * Milliseconds since the epoch of the last update call that changed a field; it stays 0 until
     * then.
     */
    private long updateTimestamp;

    @Ignore private List<Event> events;

    @Override
    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        this.realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        this.realmSet$title(title);
    }

    public String getBackgroundColor() {
        return realmGet$backgroundColor();
    }

    public void setBackgroundColor(String backgroundColor) {
        this.realmSet$backgroundColor(backgroundColor);
    }

    public String getLogo() {
        return realmGet$logo();
    }

    public void setLogo(String logo) {
        this.realmSet$logo(logo);
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    /**
     * Copies title, logo and background color from newBrand, each only when it is non-null and
     * differs from the stored value, and returns true if any of them changed. A null incoming
     * value never clears a stored one. Nothing is merged unless this brand is valid and newBrand
     * is non-null, loaded and valid. Ids are not compared, so the caller must pass the matching
     * brand.
     */
    @Override
    public boolean update(ItemRepository repository, Brand newBrand) {
        boolean didChange = false;
        if (isValid() && newBrand != null && newBrand.isLoaded() && newBrand.isValid()) {
            if (newBrand.realmGet$title() != null && !newBrand.realmGet$title().equals(this.realmGet$title())) {
                didChange = true;
                this.realmSet$title(newBrand.realmGet$title());
            }
            if (newBrand.realmGet$logo() != null && !newBrand.realmGet$logo().equals(this.realmGet$logo())) {
                didChange = true;
                this.realmSet$logo(newBrand.realmGet$logo());
            }
            if (newBrand.realmGet$backgroundColor() != null && !newBrand.realmGet$backgroundColor().equals(this.realmGet$backgroundColor())) {
                didChange = true;
                this.realmSet$backgroundColor(newBrand.realmGet$backgroundColor());
            }
        }

        // The timestamp is written once per call, after all three fields are compared, and only
        // when one of them changed; an identical newBrand leaves it untouched.
        if (didChange) {
            this.realmSet$updateTimestamp(System.currentTimeMillis());
        }

        return didChange;
    }

    @Override
    public Observable<Brand> asObservable() {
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
     * An id of 0, the default for a long field, marks a brand that has no id assigned.
     */
    @Override
    public boolean isDefault() {
        return realmGet$id() == 0;
    }

    public long getUpdateTimestamp() {
        return realmGet$updateTimestamp();
    }

    @Override
    public String realmGet$backgroundColor() {
        return backgroundColor;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$logo() {
        return logo;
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
    public void realmSet$backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$logo(String logo) {
        this.logo = logo;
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
