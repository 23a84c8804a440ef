// Stands in for the interface that Realm's annotation processor generates for the model RunLocation:
// the realmGet$/realmSet$ accessors of its persisted fields.
package io.realm;


public interface RunLocationRealmProxyInterface {
    public String realmGet$runLocalId();
    public void realmSet$runLocalId(String value);
    public String realmGet$provider();
    public void realmSet$provider(String value);
    public Double realmGet$latitude();
    public void realmSet$latitude(Double value);
    public Double realmGet$longitude();
    public void realmSet$longitude(Double value);
    public Double realmGet$altitude();
    public void realmSet$altitude(Double value);
    public Float realmGet$speed();
    public void realmSet$speed(Float value);
    public Float realmGet$bearing();
    public void realmSet$bearing(Float value);
    public Float realmGet$accuracy();
    public void realmSet$accuracy(Float value);
    public Long realmGet$time();
    public void realmSet$time(Long value);
    public Double realmGet$elevation();
    public void realmSet$elevation(Double value);
    public boolean realmGet$isDefault();
    public void realmSet$isDefault(boolean value);
}
