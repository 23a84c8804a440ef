// Stands in for the interface that Realm's annotation processor generates for the model Mission:
// the realmGet$/realmSet$ accessors of its persisted fields.
package io.realm;


public interface MissionRealmProxyInterface {
    public String realmGet$code();
    public void realmSet$code(String value);
    public Integer realmGet$distance();
    public void realmSet$distance(Integer value);
    public long realmGet$updateTimestamp();
    public void realmSet$updateTimestamp(long value);
}
