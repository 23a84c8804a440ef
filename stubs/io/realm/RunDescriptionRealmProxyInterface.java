// Stands in for the interface that Realm's annotation processor generates for the model RunDescription:
// the realmGet$/realmSet$ accessors of its persisted fields.
package io.realm;


public interface RunDescriptionRealmProxyInterface {
    public String realmGet$localId();
    public void realmSet$localId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$shareText();
    public void realmSet$shareText(String value);
    public RealmList<com.dalralix.virtualrace.data.models.entry.event.Mission> realmGet$missions();
    public void realmSet$missions(RealmList<com.dalralix.virtualrace.data.models.entry.event.Mission> value);
    public Boolean realmGet$is_completed();
    public void realmSet$is_completed(Boolean value);
    public String realmGet$banner();
    public void realmSet$banner(String value);
    public String realmGet$short_description();
    public void realmSet$short_description(String value);
    public String realmGet$full_description();
    public void realmSet$full_description(String value);
    public String realmGet$thumbnail();
    public void realmSet$thumbnail(String value);
    public boolean realmGet$isDefault();
    public void realmSet$isDefault(boolean value);
    public long realmGet$updateTimestamp();
    public void realmSet$updateTimestamp(long value);
}
