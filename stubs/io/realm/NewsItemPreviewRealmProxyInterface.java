// Stands in for the interface that Realm's annotation processor generates for the model NewsItemPreview:
// the realmGet$/realmSet$ accessors of its persisted fields.
package io.realm;


public interface NewsItemPreviewRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public long realmGet$updateTimestamp();
    public void realmSet$updateTimestamp(long value);
}
