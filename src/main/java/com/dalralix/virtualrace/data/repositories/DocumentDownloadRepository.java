/*
 * Keeps one Realm row per document identifier, recording its download state and byte counts. Each
 * state setter first fetches the row through getNewInstance, or inserts a bare one there. It then
 * changes fields on that object and passes it to save. save returns a Flowable that, once
 * subscribed, looks the row up again, creates it if still absent, and copies the fields across
 * with update inside one transaction, emitting that call's Boolean. Nothing is merged until that
 * Flowable is subscribed, though getNewInstance may already have inserted the row.
 */
package com.dalralix.virtualrace.data.repositories;

import android.support.annotation.NonNull;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;
import javax.inject.Provider;

public class DocumentDownloadRepository extends BaseRepository<DocumentDownload> {

    @Inject
    public DocumentDownloadRepository(Provider<Realm> realmProvider) {
        super(realmProvider, DocumentDownload.class);
    }

    /**
     * Get a {@link DocumentDownload} based on the document identifier.
     */
    public DocumentDownload getByDocumentIdentifierSync(String download) {
        // Looks up synchronously. When the row is absent, getNewInstance inserts one holding only
        // the identifier, and UNSET is set on the returned object alone without being saved.
        DocumentDownload documentDownload = firstWhereSync("documentIdentifier", download);
        if (documentDownload == null) {
            documentDownload = getNewInstance(download);
            documentDownload.setContentState(DocumentDownload.UNSET);
        }
        return documentDownload;
    }

    public Flowable<DocumentDownload> getByDocumentIdentifier(String identifier) {
        return firstWhere("documentIdentifier", identifier);
    }

    public Flowable<RealmResults<DocumentDownload>> getAll() {
        return getAllAsync();
    }

    public Flowable<RealmResults<DocumentDownload>> getAllDownloaded() {
        return findWhere("contentState", 4L);
    }

    /**
     * Clear a {@link DocumentDownload} by resetting the download file size and bytes
     */
    public Flowable<Boolean> clearDownload(String documentIdentifier) {
        // The byte counts are set to null on the object and persisted only when the returned
        // Flowable is subscribed.
        DocumentDownload documentDownload = getNewInstance(documentIdentifier);
        documentDownload.setContentState(DocumentDownload.NOT_DOWNLOADED);
        documentDownload.setTotalDownloadBytesSize(null);
        documentDownload.setDownloadedBytes(null);
        return save(documentDownload);
    }

    public Flowable<Boolean> setPendingDownload(String documentIdentifier) {
        DocumentDownload documentDownload = getNewInstance(documentIdentifier);
        documentDownload.setContentState(DocumentDownload.DOWNLOAD_PENDING);
        return save(documentDownload);
    }

    public Flowable<Boolean> setNotDownloaded(String documentIdentifier) {
        DocumentDownload documentDownload = getNewInstance(documentIdentifier);
        documentDownload.setContentState(DocumentDownload.NOT_DOWNLOADED);
        return save(documentDownload);
    }

    public Flowable<Boolean> setCancelling(String documentIdentifier) {
        DocumentDownload documentDownload = getNewInstance(documentIdentifier);
        documentDownload.setContentState(DocumentDownload.DOWNLOAD_CANCELLING);
        return save(documentDownload);
    }

    /**
     * Merge update realm by querying for an identifier to avoid the merge update all on CONTENT type
     *
     * @param documentDownload a document to save
     * @return rx wrapped status call
     */
    public Flowable<Boolean> save(DocumentDownload documentDownload) {
        // The merge updates the fields of the row found by identifier instead of replacing the
        // whole object.
        return realmMergeUpdateByDocumentId(documentDownload);
    }

    @NonNull
    private DocumentDownload getNewInstance(final String download) {
        // A second lookup by identifier; a missing row is written at once in its own transaction,
        // separate from any later save.
        DocumentDownload documentDownload = firstWhereSync("documentIdentifier", download);
        if (documentDownload == null) {
            final DocumentDownload newDoc = new DocumentDownload();
            newDoc.setDocumentIdentifier(download);
            // try-with-resources closes the provider's Realm instance after the insert, and
            // insertOrUpdate stores a copy, so newDoc itself stays unmanaged.
            try (Realm realm = realmProvider.get()) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.insertOrUpdate(newDoc);
                    }
                });
            }
            return newDoc;
        } else {
            return documentDownload;
        }
    }

    @NonNull
    private Flowable<Boolean> realmMergeUpdateByDocumentId(final DocumentDownload documentDownload) {
        return Flowable
                .create(new FlowableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(final FlowableEmitter<Boolean> emitter) throws Exception {
                        // Runs once per subscription on the subscribing thread; the lookup and the
                        // transaction share this one Realm instance, which is closed when the
                        // block ends.
                        try (Realm realm = realmProvider.get()) {
                            final DocumentDownload existingDocumentDownload = realm.where(DocumentDownload.class)
                                    .equalTo("documentIdentifier", documentDownload.getDocumentIdentifier())
                                    .findFirst();
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    boolean successfulMerge = false;
                                    if (existingDocumentDownload == null) {
                                        // createObject gives a managed row with only the
                                        // identifier (its primary key) set. update then copies the
                                        // remaining fields from documentDownload.
                                        DocumentDownload createdDocument = realm.createObject(DocumentDownload.class,
                                                documentDownload.getDocumentIdentifier());
                                        // update receives this repository and the source object
                                        // and returns whether the merge succeeded; that Boolean
                                        // becomes the emitted value.
                                        successfulMerge =
                                                createdDocument.update(DocumentDownloadRepository.this, documentDownload);
                                    } else {
                                        successfulMerge = existingDocumentDownload.update(DocumentDownloadRepository.this, documentDownload);
                                    }

                                    // Emitted inside execute, so synchronous subscribers receive
                                    // the value before the transaction commits.
                                    emitter.onNext(successfulMerge);
                                    emitter.onComplete();
                                }
                            });
                        } catch (Exception e) {
                            // Any failure here reaches subscribers as onError, including one
                            // thrown inside executeTransaction, which Realm cancels.
                            emitter.onError(e);
                        }
                    }
                }, BackpressureStrategy.MISSING);
    }

    @Override
    DocumentDownload getDefault() {
        return new DocumentDownload();
    }
}
