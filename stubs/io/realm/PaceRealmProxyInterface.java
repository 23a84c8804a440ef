// Stands in for the interface that Realm's annotation processor generates for the model Pace:
// the realmGet$/realmSet$ accessors of its persisted fields.
package io.realm;


public interface PaceRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Double realmGet$distanceValue();
    public void realmSet$distanceValue(Double value);
    public String realmGet$distanceUnit();
    public void realmSet$distanceUnit(String value);
    public Long realmGet$timeValue();
    public void realmSet$timeValue(Long value);
    public String realmGet$timeUnit();
    public void realmSet$timeUnit(String value);
}
