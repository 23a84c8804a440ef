// Stands in for the interface that Realm's annotation processor generates for the model DocumentDownload:
// the realmGet$/realmSet$ accessors of its persisted fields.
package io.realm;


public interface DocumentDownloadRealmProxyInterface {
    public String realmGet$documentIdentifier();
    public void realmSet$documentIdentifier(String value);
    public int realmGet$contentState();
    public void realmSet$contentState(int value);
    public Long realmGet$totalDownloadBytesSize();
    public void realmSet$totalDownloadBytesSize(Long value);
    public Long realmGet$downloadedBytes();
    public void realmSet$downloadedBytes(Long value);
    public long realmGet$updateTimestamp();
    public void realmSet$updateTimestamp(long value);
}
