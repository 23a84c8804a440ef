// Stands in for the interface that Realm's annotation processor generates for the model Brand:
// the realmGet$/realmSet$ accessors of its persisted fields.
package io.realm;


public interface BrandRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$backgroundColor();
    public void realmSet$backgroundColor(String value);
    public String realmGet$logo();
    public void realmSet$logo(String value);
    public long realmGet$updateTimestamp();
    public void realmSet$updateTimestamp(long value);
}
