/*
 * Holds the download status of one document, keyed by a string document identifier rather than a
 * numeric id. It stores a state code from the constants below, two byte counts and the time of the
 * last change. getId throws, so callers identify a record through getDocumentIdentifier. update
 * merges a newer status for the same identifier field by field and stamps the timestamp when
 * something moved.
 */
package com.dalralix.virtualrace.data.models.entry.event;

import com.dalralix.virtualrace.data.models.UpdatableModel;
import com.dalralix.virtualrace.data.repositories.ItemRepository;

import io.realm.DocumentDownloadRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import rx.Observable;

@RealmClass
public class DocumentDownload implements UpdatableModel<DocumentDownload>, DocumentDownloadRealmProxyInterface {
    /**
     * State codes kept in contentState. UNSET (0) is what a new record holds, and update reads it
     * as no information, never copying it over a stored state.
     */
    public static final int UNSET = 0;
    public static final int NOT_DOWNLOADED = 1;
    public static final int DOWNLOAD_PENDING = 2;
    public static final int DOWNLOADING = 3;
    public static final int DOWNLOADED = 4;
    public static final int ERROR = 5;
    public static final int DOWNLOAD_CANCELLING = 6;

    @PrimaryKey private String documentIdentifier;
    private int contentState;
    /**
     * Both counts are boxed Long so that null can mean unknown; update skips null incoming values
     * instead of clearing stored ones.
     */
    private Long totalDownloadBytesSize;
    private Long downloadedBytes;

    private long updateTimestamp;

    /**
     * IllegalAccessError is an Error, not an Exception, so an ordinary catch (Exception) block
     * will not catch it.
     */
    @Override
    public long getId() {
        throw new IllegalAccessError("This doesn't have an ID returned from the endpoint");
    }

    public String getDocumentIdentifier() {
        return realmGet$documentIdentifier();
    }

    public void setDocumentIdentifier(String documentIdentifier) {
        this.realmSet$documentIdentifier(documentIdentifier);
    }

    public int getContentState() {
        return realmGet$contentState();
    }

    public void setContentState(int contentState) {
        this.realmSet$contentState(contentState);
    }

    public Long getTotalDownloadBytesSize() {
        return realmGet$totalDownloadBytesSize();
    }

    public void setTotalDownloadBytesSize(Long totalDownloadBytesSize) {
        this.realmSet$totalDownloadBytesSize(totalDownloadBytesSize);
    }

    public Long getDownloadedBytes() {
        return realmGet$downloadedBytes();
    }

    public void setDownloadedBytes(Long downloadedBytes) {
        this.realmSet$downloadedBytes(downloadedBytes);
    }

    /**
     * Merges only when both records share a non-null identifier and the incoming record is loaded
     * and valid. Example: stored state DOWNLOADING with 100 downloaded bytes, incoming state UNSET
     * with 250 bytes. The state stays DOWNLOADING, downloadedBytes becomes 250, and the method
     * returns true.
     */
    @Override
    public boolean update(ItemRepository repository, DocumentDownload newDocumentDownload) {
        boolean changes = false;
        if (newDocumentDownload != null &&
            this.getDocumentIdentifier() != null &&
            this.getDocumentIdentifier().equals(newDocumentDownload.realmGet$documentIdentifier()) &&
            newDocumentDownload.isLoaded() && newDocumentDownload.isValid()){
            // An incoming UNSET state is skipped, so a partial update cannot reset the stored
            // state to 0.
            if (newDocumentDownload.realmGet$contentState() != UNSET && newDocumentDownload.realmGet$contentState() != this.realmGet$contentState()){
                this.realmSet$contentState(newDocumentDownload.realmGet$contentState());
                changes = true;
            }

            // Boxed Longs are compared with equals, not ==, because two equal values outside the
            // small-value cache are different objects.
            if (newDocumentDownload.realmGet$totalDownloadBytesSize() != null &&
                !newDocumentDownload.realmGet$totalDownloadBytesSize().equals(this.realmGet$totalDownloadBytesSize())){
                this.realmSet$totalDownloadBytesSize(newDocumentDownload.realmGet$totalDownloadBytesSize());
                changes = true;
            }

            if (newDocumentDownload.realmGet$downloadedBytes() != null &&
                !newDocumentDownload.realmGet$downloadedBytes().equals(this.realmGet$downloadedBytes())){
                this.realmSet$downloadedBytes(newDocumentDownload.realmGet$downloadedBytes());
                changes = true;
            }
        }
        // The timestamp changes only when at least one of the three fields changed.
        if (changes) {
            this.realmSet$updateTimestamp(System.currentTimeMillis());
        }

        return changes;
    }

    @Override
    public Observable<DocumentDownload> asObservable() {
        return RealmObject.asObservable(this);
    }

    @Override
    public boolean isLoaded() {
        return RealmObject.isLoaded(this);
    }

    @Override
    public boolean isValid() {
        return RealmObject.isValid(this);
    }

    /**
     * There is no empty-key check here, unlike Mission.isDefault, so a download record is never
     * reported as default.
     */
    @Override
    public boolean isDefault() {
        return false;
    }

    public long getUpdateTimestamp() {
        return realmGet$updateTimestamp();
    }

    @Override
    public int realmGet$contentState() {
        return contentState;
    }

    @Override
    public String realmGet$documentIdentifier() {
        return documentIdentifier;
    }

    @Override
    public Long realmGet$downloadedBytes() {
        return downloadedBytes;
    }

    @Override
    public Long realmGet$totalDownloadBytesSize() {
        return totalDownloadBytesSize;
    }

    @Override
    public long realmGet$updateTimestamp() {
        return updateTimestamp;
    }

    @Override
    public void realmSet$contentState(int contentState) {
        this.contentState = contentState;
    }

    @Override
    public void realmSet$documentIdentifier(String documentIdentifier) {
        this.documentIdentifier = documentIdentifier;
    }

    @Override
    public void realmSet$downloadedBytes(Long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    @Override
    public void realmSet$totalDownloadBytesSize(Long totalDownloadBytesSize) {
        this.totalDownloadBytesSize = totalDownloadBytesSize;
    }

    @Override
    public void realmSet$updateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }
}
