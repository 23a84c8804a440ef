/*
 * Serves virtual-race mission documents as RxJava streams, drawing on three sources: the
 * download-state records in DocumentDownloadRepository, the local bundles handled by
 * SimpleDocumentManager, and a manifest zip file watched by ManifestObserver. A document read
 * follows the document's download record through its state changes. It can queue a download when
 * no versioned local file exists, then loads the bundle from the path built by getDocumentPath. A
 * manifest read opens the current manifest zip and parses either the client list or one script
 * entry from JSON with Gson. The local base directory is worked out on the first path request made
 * while external storage is mounted, and is reused after that.
 */
package com.dalralix.virtualrace.data.repositories;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.google.gson.stream.JsonReader;
import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.gameengine.FileDownloadManager;
import com.dalralix.virtualrace.gameengine.GsonHelper;
import com.dalralix.virtualrace.gameengine.ManifestObserver;
import com.dalralix.virtualrace.gameengine.SimpleDocumentManager;
import com.dalralix.virtualrace.gameengine.models.documents.DocumentGroup;
import com.dalralix.virtualrace.gameengine.models.documents.DocumentList;
import com.dalralix.virtualrace.gameengine.models.documents.DocumentListEntry;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;

import io.reactivex.Observable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.inject.Inject;

public class DocumentRepository {

    private Context context;
    /**
     * Cached base directory for local bundles; it stays null until getDocumentPath sees mounted
     * storage and a non-null external files dir.
     */
    private String virtualRaceFilesDirectory;
    DocumentDownloadRepository downloadRepository;
    SimpleDocumentManager simpleDocumentManager;
    FileDownloadManager fileDownloadManager;
    private ManifestObserver manifestObserver;
    /**
     * Both entry paths sit under the virtual-races group prefix; the script path's %s is filled
     * with the upper-cased document identifier.
     */
    String zipEntryScriptFormatString;
    String zipEntryClientList;

    @Inject
    public DocumentRepository(Context context,
                       FileDownloadManager fileDownloadManager,
                       DocumentDownloadRepository downloadRepository,
                       SimpleDocumentManager simpleDocumentManager,
                       ManifestObserver manifestObserver) {
        this.context = context;
        this.fileDownloadManager = fileDownloadManager;
        this.downloadRepository = downloadRepository;
        this.simpleDocumentManager = simpleDocumentManager;
        this.manifestObserver = manifestObserver;
        zipEntryClientList = DocumentGroup.VIRTUAL_RACES.getIdentifierString() + "/clientlist.json";
        zipEntryScriptFormatString = DocumentGroup.VIRTUAL_RACES.getIdentifierString() + "/scripts/%s.json";
    }

    /**
     * Fetches a document, queueing a download when no local copy exists
     */
    public Observable<DocumentBundle<MissionScript>> getDocument(final String documentIdentifier) {
        // Drops bundles whose hasFileHandleGenerator is false, so subscribers only get bundles
        // that report one.
        return fetchDocument(documentIdentifier, true)
                .filter(new Predicate<DocumentBundle<MissionScript>>() {
                    @Override
                    public boolean test(DocumentBundle<MissionScript> documentBundle) throws Exception {
                        return documentBundle.hasFileHandleGenerator();
                    }
                });
    }

    /**
     * Fetches a document without requesting a download
     */
    public Observable<DocumentBundle<MissionScript>> getLocalDocument(final String documentIdentifier) {
        // Passes false so no download is ever queued; unlike getDocument, the bundles are not
        // filtered on hasFileHandleGenerator.
        return fetchDocument(documentIdentifier, false);
    }

    public boolean removeDocument(String documentIdentifier) {
        // Removes from the same path that fetchDocument loads from, so both stay consistent only
        // while getDocumentPath is the single source of the path.
        String documentPath = getDocumentPath(documentIdentifier);
        return simpleDocumentManager.removeDocument(documentPath);
    }

    private Observable<DocumentBundle<MissionScript>> fetchDocument(final String documentIdentifier, final boolean requestDownload) {
        // takeUntil still emits the DOWNLOAD_CANCELLING record before completing, but the filter
        // below drops it, so a cancel ends the stream without loading anything.
        return downloadRepository.getByDocumentIdentifier(documentIdentifier)
                .toObservable()
                .takeUntil(new Predicate<DocumentDownload>() {
                    @Override
                    public boolean test(DocumentDownload documentDownload) throws Exception {
                        return documentDownload.getContentState() == DocumentDownload.DOWNLOAD_CANCELLING;
                    }
                })
                .filter(new Predicate<DocumentDownload>() {
                    @Override
                    public boolean test(DocumentDownload documentDownload) throws Exception {
                        // Only settled records pass; pending, downloading and cancelling records
                        // are skipped, so a bundle is loaded only once the record has left those
                        // states.
                        int state = documentDownload.getContentState();
                        return state != DocumentDownload.DOWNLOAD_PENDING
                                && state != DocumentDownload.DOWNLOADING
                                && state != DocumentDownload.DOWNLOAD_CANCELLING;
                    }
                })
                .distinctUntilChanged(new BiPredicate<DocumentDownload, DocumentDownload>() {
                    // An unchanged record that is emitted again (same identifier and same state)
                    // is dropped, so it does not repeat the download check or the load; any change
                    // of state passes.
                    @Override
                    public boolean test(DocumentDownload documentDownload, DocumentDownload documentDownload2) throws Exception {
                        return documentDownload.getDocumentIdentifier().equals(documentDownload2.getDocumentIdentifier())
                                && documentDownload.getContentState() == documentDownload2.getContentState();
                    }
                })
                .doOnNext(new Consumer<DocumentDownload>() {
                    @Override
                    public void accept(DocumentDownload documentDownload) throws Exception {
                        // The download is queued only on request and only when no versioned file
                        // is at the path. blockingFirst waits until the record is marked pending
                        // before the load below runs; that pending record is then filtered out
                        // above.
                        if (requestDownload && !simpleDocumentManager.versionedFileExists(getDocumentPath(documentDownload.getDocumentIdentifier()))) {
                            fileDownloadManager.queueDownload(documentDownload.getDocumentIdentifier());
                            downloadRepository.setPendingDownload(documentDownload.getDocumentIdentifier())
                                    .subscribeOn(Schedulers.io()).blockingFirst();
                        }
                    }
                })
                .flatMap(new Function<DocumentDownload, Observable<DocumentBundle<MissionScript>>>() {
                    @Override
                    public Observable<DocumentBundle<MissionScript>> apply(DocumentDownload documentDownload) throws Exception {
                        // Each settled record maps to the bundle stream for its local path;
                        // flatMap merges these, so a later record does not cancel an earlier load.
                        return simpleDocumentManager.getMissionForRun(getDocumentPath(documentDownload.getDocumentIdentifier()));
                    }
                });
    }

    /**
     * Reads the entry for a document from clientlist.json in the manifest
     */
    public Observable<DocumentListEntry> getDocumentInfoForDocument(final String documentIdentifier) {
        // Every manifest zip that is emitted is parsed again, so a refreshed manifest yields a
        // fresh entry; if clientlist.json is absent, an empty DocumentList is searched.
        return getManifestZipFile()
                .map(new Function<ZipFile, DocumentList>() {
                    @Override
                    public DocumentList apply(ZipFile zipFile) throws Exception {
                        return getFromManifest(zipFile, zipEntryClientList, DocumentList.class, new DocumentList());
                    }
                })
                .map(new Function<DocumentList, DocumentListEntry>() {
                    @Override
                    public DocumentListEntry apply(DocumentList documentList) throws Exception {
                        return documentList.getEntry(documentIdentifier);
                    }
                });
    }

    public Observable<MissionScript> getMissionScriptForDocument(final String documentIdentifier) {
        return getManifestZipFile()
                .map(new Function<ZipFile, MissionScript>() {
                    @Override
                    public MissionScript apply(ZipFile zipFile) throws Exception {
                        // For identifier "abc" the entry read is "<group>/scripts/ABC.json"; if
                        // that entry is missing, the new empty MissionScript is returned.
                        return getFromManifest(zipFile,
                                String.format(Locale.UK, zipEntryScriptFormatString, documentIdentifier.toUpperCase(Locale.UK)),
                                MissionScript.class,
                                new MissionScript());
                    }
                });
    }

    public void clearManifest() {
        manifestObserver.clearManifest();
    }

    public void requestManifestRefresh() {
        // take(1) with an empty subscribe pulls one manifest value on the io scheduler and then
        // unsubscribes; the value itself is discarded.
        manifestObserver.getManifestFileFlow()
                .subscribeOn(Schedulers.io())
                .take(1)
                .subscribe();
    }

    public void cancelDownload(String documentIdentifier) {
        fileDownloadManager.removeDocumentDownload(documentIdentifier);
    }

    /**
     * Builds the local storage path for a document
     */
    final String getDocumentPath(String documentIdentifier) {
        // The cached directory is filled in only while external storage is mounted; otherwise a
        // toast is shown and the path is built from whatever value is cached.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (virtualRaceFilesDirectory == null) {
                File externalFilesDir = context.getExternalFilesDir(null);
                if (externalFilesDir != null) {
                    virtualRaceFilesDirectory = externalFilesDir.getPath() + "/downloads/content/document_bundles/" + DocumentGroup.VIRTUAL_RACES.getIdentifierString();
                }
            }
        } else {
            Toast.makeText(context, "Warning: storage not available", Toast.LENGTH_SHORT).show();
        }
        // Joins base and identifier with a slash, e.g. ".../document_bundles/<group>/race42".
        return String.format(Locale.UK, "%s/%s", virtualRaceFilesDirectory, documentIdentifier);
    }

    /**
     * Load a file from the manifest
     */
    final <T> T getFromManifest(ZipFile zipFile, String zipEntryLocation, Class<T> itemClass, T object) throws IOException {
        // A missing entry leaves the caller's default object as the result. The zip is closed here
        // either way, so each ZipFile from getManifestZipFile serves one read only.
        ZipEntry zipEntry = zipFile.getEntry(zipEntryLocation);
        if (zipEntry != null) {
            InputStreamReader streamReader = new InputStreamReader(zipFile.getInputStream(zipEntry));
            JsonReader jsonReader = new JsonReader(streamReader);
            // Gson builds a new itemClass instance, and that instance replaces the default passed
            // in.
            object = GsonHelper.getGson().fromJson(jsonReader, itemClass);
            jsonReader.close();
            streamReader.close();
        }
        zipFile.close();
        return object;
    }

    private Observable<ZipFile> getManifestZipFile() {
        return manifestObserver.getManifestFileFlow()
                .filter(new Predicate<ManifestObserver.ManifestFile>() {
                    @Override
                    public boolean test(ManifestObserver.ManifestFile manifestFile) throws Exception {
                        // Manifest values whose file does not exist are skipped, so callers see
                        // nothing until an existing manifest is emitted.
                        return manifestFile.exists();
                    }
                })
                .map(new Function<ManifestObserver.ManifestFile, ZipFile>() {
                    @Override
                    public ZipFile apply(ManifestObserver.ManifestFile manifestFile) throws Exception {
                        return manifestFile.get();
                    }
                }).toObservable();
    }
}
