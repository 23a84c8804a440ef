// Stands in for the interface that Realm's annotation processor generates for the model Entry:
// the realmGet$/realmSet$ accessors of its persisted fields.
package io.realm;


public interface EntryRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public com.dalralix.virtualrace.data.models.entry.event.Event realmGet$event();
    public void realmSet$event(com.dalralix.virtualrace.data.models.entry.event.Event value);
}
