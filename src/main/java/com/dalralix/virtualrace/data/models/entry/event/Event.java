/*
 * Stores one event, keyed by id, with text fields, start and end dates, a brand, a race, and lists
 * of workouts, news items and news previews. update is the central merge. Scalar fields are copied
 * when non-null and different. A nested brand or race is built through
 * ItemRepository.makeDatabaseObject when missing, or merged through its own update when present.
 * Each list goes to ItemRepository.updateRealmList. Entry.update leads here, and this method calls
 * Brand.update and Race.update, so one call can change a whole tree of records.
 */
package com.dalralix.virtualrace.data.models.entry.event;

import com.dalralix.virtualrace.data.models.UpdatableModel;
import com.dalralix.virtualrace.data.models.brands.Brand;
import com.dalralix.virtualrace.data.models.news.NewsItem;
import com.dalralix.virtualrace.data.models.news.NewsItemPreview;
import com.dalralix.virtualrace.data.repositories.ItemRepository;

import io.realm.EventRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.Date;
import java.util.List;

import rx.Observable;

@RealmClass
public class Event implements UpdatableModel<Event>, EventRealmProxyInterface {
    @PrimaryKey private long id;
    private Brand brand;
    private String title;
    private String subtitle;
    private String banner;
    private Date start;
    private Date end;
    private RealmList<NewsItemPreview> news_item_previews;
    private RealmList<NewsItem> news_items;
    private Race race;
    private RealmList<Workout> workouts;

    private long updateTimestamp;

    /**
     * Only news_items is created up front, because setNewsItems appends into it;
     * news_item_previews and workouts stay null until they are set.
     */
    public Event() {
        this.realmSet$news_items(new RealmList<NewsItem>());
    }

    public Date getEnd() {
        return realmGet$end();
    }

    public void setEnd(Date end) {
        this.realmSet$end(end);
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        this.realmSet$id(id);
    }

    public Brand getBrand() {
        return realmGet$brand();
    }

    public void setBrand(Brand brand) {
        this.realmSet$brand(brand);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        this.realmSet$title(title);
    }

    public String getBanner() {
        return realmGet$banner();
    }

    public void setBanner(String banner) {
        this.realmSet$banner(banner);
    }

    public Date getStart() {
        return realmGet$start();
    }

    public void setStart(Date start) {
        this.realmSet$start(start);
    }

    public RealmList<NewsItemPreview> getNewsPreviews() {
        return realmGet$news_item_previews();
    }

    public void setNewsPreviews(RealmList<NewsItemPreview> previews) {
        this.realmSet$news_item_previews(previews);
    }

    public RealmList<NewsItem> getNewsItems() {
        return realmGet$news_items();
    }

    /**
     * Appends to the existing list instead of replacing it, so calling this twice keeps both
     * batches.
     */
    public void setNewsItems(List<NewsItem> newsItems) {
        this.realmGet$news_items().addAll(newsItems);
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public void setSubtitle(String subtitle) {
        this.realmSet$subtitle(subtitle);
    }

    public Race getRace() {
        return realmGet$race();
    }

    public void setRace(Race race) {
        this.realmSet$race(race);
    }

    public RealmList<Workout> getWorkouts() {
        return realmGet$workouts();
    }

    public void setWorkouts(RealmList<Workout> workouts) {
        this.realmSet$workouts(workouts);
    }

    /**
     * Merges only when newEvent is non-null, valid and has the same id; unlike Brand.update, it
     * does not check whether newEvent is loaded. Returns true if any scalar, nested object or list
     * changed.
     */
    @Override
    public boolean update(ItemRepository repository, Event newEvent) {
        boolean didChange = false;
        if (newEvent != null && newEvent.isValid() && this.realmGet$id() == newEvent.realmGet$id()) {
            if (newEvent.realmGet$title() != null && !newEvent.realmGet$title().equals(this.realmGet$title())) {
                didChange = true;
                this.realmSet$title(newEvent.realmGet$title());
            }

            if (newEvent.realmGet$subtitle() != null && !newEvent.realmGet$subtitle().equals(this.realmGet$subtitle())) {
                didChange = true;
                this.realmSet$subtitle(newEvent.realmGet$subtitle());
            }

            if (newEvent.realmGet$banner() != null && !newEvent.realmGet$banner().equals(this.realmGet$banner())) {
                didChange = true;
                this.realmSet$banner(newEvent.realmGet$banner());
            }

            // Dates are compared with Date.equals, that is, by their millisecond value.
            if (newEvent.getStart() != null && !newEvent.getStart().equals(this.getStart())) {
                didChange = true;
                this.realmSet$start(newEvent.getStart());
            }

            if (newEvent.getEnd() != null && !newEvent.getEnd().equals(this.getEnd())) {
                didChange = true;
                this.realmSet$end(newEvent.getEnd());
            }

            // The timestamp reflects only the five scalar fields above. It is set before the
            // brand, race and list steps, so a change found only in those steps returns true
            // without stamping this event.
            if (didChange) {
                this.realmSet$updateTimestamp(System.currentTimeMillis());
            }

            // When no brand is stored, the database object the repository builds from the incoming
            // brand is stored; an existing brand is merged in place. A null incoming brand leaves
            // the stored one alone.
            if (newEvent.realmGet$brand() != null) {
                if (this.realmGet$brand() == null) {
                    didChange = true;
                    this.realmSet$brand((Brand) repository.makeDatabaseObject(newEvent.realmGet$brand()));
                } else {
                    // The update call sits to the left of || didChange, so it always runs; with
                    // didChange first, short-circuiting would skip the merge as soon as an earlier
                    // field had changed.
                    didChange = this.realmGet$brand().update(repository, newEvent.realmGet$brand()) || didChange;
                }
            }

            // The race follows the same create-or-merge pattern as the brand.
            if (newEvent.realmGet$race() != null) {
                if (this.realmGet$race() == null) {
                    didChange = true;
                    this.realmSet$race((Race) repository.makeDatabaseObject(newEvent.realmGet$race()));
                } else {
                    didChange = this.realmGet$race().update(repository, newEvent.realmGet$race()) || didChange;
                }
            }

            // The three list merges use the same call-first order; how items are matched and how a
            // null list is handled depend on updateRealmList.
            didChange = repository.updateRealmList(this.realmGet$workouts(), newEvent.realmGet$workouts()) || didChange;

            didChange = repository.updateRealmList(this.realmGet$news_items(), newEvent.realmGet$news_items()) || didChange;
            didChange = repository.updateRealmList(this.realmGet$news_item_previews(), newEvent.realmGet$news_item_previews()) || didChange;
        }

        return didChange;
    }

    @Override
    public Observable<Event> asObservable() {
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

    public long getUpdateTimestamp() {
        return realmGet$updateTimestamp();
    }

    @Override
    public String realmGet$banner() {
        return banner;
    }

    @Override
    public Brand realmGet$brand() {
        return brand;
    }

    @Override
    public Date realmGet$end() {
        return end;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public RealmList realmGet$news_item_previews() {
        return news_item_previews;
    }

    @Override
    public RealmList realmGet$news_items() {
        return news_items;
    }

    @Override
    public Race realmGet$race() {
        return race;
    }

    @Override
    public Date realmGet$start() {
        return start;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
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
    public RealmList realmGet$workouts() {
        return workouts;
    }

    @Override
    public void realmSet$banner(String banner) {
        this.banner = banner;
    }

    @Override
    public void realmSet$brand(Brand brand) {
        this.brand = brand;
    }

    @Override
    public void realmSet$end(Date end) {
        this.end = end;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$news_item_previews(RealmList news_item_previews) {
        this.news_item_previews = news_item_previews;
    }

    @Override
    public void realmSet$news_items(RealmList news_items) {
        this.news_items = news_items;
    }

    @Override
    public void realmSet$race(Race race) {
        this.race = race;
    }

    @Override
    public void realmSet$start(Date start) {
        this.start = start;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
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
    public void realmSet$workouts(RealmList workouts) {
        this.workouts = workouts;
    }
}
