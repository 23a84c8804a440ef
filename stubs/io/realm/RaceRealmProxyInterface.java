// Stands in for the interface that Realm's annotation processor generates for the model Race:
// the realmGet$/realmSet$ accessors of its persisted fields.
package io.realm;


public interface RaceRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public com.dalralix.virtualrace.data.models.entry.event.RunDescription realmGet$run_description();
    public void realmSet$run_description(com.dalralix.virtualrace.data.models.entry.event.RunDescription value);
}
