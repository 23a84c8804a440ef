// Stands in for the interface that Realm's annotation processor generates for the model NewsItem:
// the realmGet$/realmSet$ accessors of its persisted fields.
package io.realm;


public interface NewsItemRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public String realmGet$excerpt();
    public void realmSet$excerpt(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public java.util.Date realmGet$created_at();
    public void realmSet$created_at(java.util.Date value);
    public java.util.Date realmGet$updated_at();
    public void realmSet$updated_at(java.util.Date value);
    public long realmGet$updateTimestamp();
    public void realmSet$updateTimestamp(long value);
}
