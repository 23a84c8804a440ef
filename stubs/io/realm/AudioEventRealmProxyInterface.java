// Stands in for the interface that Realm's annotation processor generates for the model AudioEvent:
// the realmGet$/realmSet$ accessors of its persisted fields.
package io.realm;


public interface AudioEventRealmProxyInterface {
    public java.util.Date realmGet$startTime();
    public void realmSet$startTime(java.util.Date value);
    public java.util.Date realmGet$endTime();
    public void realmSet$endTime(java.util.Date value);
    public String realmGet$preCompletionTitle();
    public void realmSet$preCompletionTitle(String value);
    public String realmGet$postCompletionTitle();
    public void realmSet$postCompletionTitle(String value);
    public String realmGet$artworkPath();
    public void realmSet$artworkPath(String value);
    public String realmGet$caption();
    public void realmSet$caption(String value);
    public String realmGet$iconId();
    public void realmSet$iconId(String value);
    public boolean realmGet$completed();
    public void realmSet$completed(boolean value);
    public boolean realmGet$isDefault();
    public void realmSet$isDefault(boolean value);
    public String realmGet$sceneIdentifier();
    public void realmSet$sceneIdentifier(String value);
}
