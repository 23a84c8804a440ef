// Stands in for the interface that Realm's annotation processor generates for the model PauseEvent:
// the realmGet$/realmSet$ accessors of its persisted fields.
package io.realm;


public interface PauseEventRealmProxyInterface {
    public java.util.Date realmGet$startTime();
    public void realmSet$startTime(java.util.Date value);
    public java.util.Date realmGet$endTime();
    public void realmSet$endTime(java.util.Date value);
    public boolean realmGet$isDefault();
    public void realmSet$isDefault(boolean value);
}
