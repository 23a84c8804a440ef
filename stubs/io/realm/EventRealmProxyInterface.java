// Stands in for the interface that Realm's annotation processor generates for the model Event:
// the realmGet$/realmSet$ accessors of its persisted fields.
package io.realm;


public interface EventRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public com.dalralix.virtualrace.data.models.brands.Brand realmGet$brand();
    public void realmSet$brand(com.dalralix.virtualrace.data.models.brands.Brand value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$banner();
    public void realmSet$banner(String value);
    public java.util.Date realmGet$start();
    public void realmSet$start(java.util.Date value);
    public java.util.Date realmGet$end();
    public void realmSet$end(java.util.Date value);
    public RealmList<com.dalralix.virtualrace.data.models.news.NewsItemPreview> realmGet$news_item_previews();
    public void realmSet$news_item_previews(RealmList<com.dalralix.virtualrace.data.models.news.NewsItemPreview> value);
    public RealmList<com.dalralix.virtualrace.data.models.news.NewsItem> realmGet$news_items();
    public void realmSet$news_items(RealmList<com.dalralix.virtualrace.data.models.news.NewsItem> value);
    public com.dalralix.virtualrace.data.models.entry.event.Race realmGet$race();
    public void realmSet$race(com.dalralix.virtualrace.data.models.entry.event.Race value);
    public RealmList<com.dalralix.virtualrace.data.models.entry.event.Workout> realmGet$workouts();
    public void realmSet$workouts(RealmList<com.dalralix.virtualrace.data.models.entry.event.Workout> value);
    public long realmGet$updateTimestamp();
    public void realmSet$updateTimestamp(long value);
}
