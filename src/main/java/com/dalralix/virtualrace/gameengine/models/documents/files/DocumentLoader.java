/*
 * Builds the file handle generators for the documents manifest and for each document bundle,
 * pairing a downloaded root on device storage with a generator over the matching preloaded folder.
 * The constructor reads two legacy registers from the internal files directory. This class does
 * not read the manifest register again after loading it. The bundle register is consulted each
 * time a bundle generator is built, and its last recorded path is added as an extra version.
 * deleteLegacyDocBundleDir removes the legacy folders under device storage.
 */
package com.dalralix.virtualrace.gameengine.models.documents.files;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dalralix.coreutils.files.FileHandleGenerator;
import com.dalralix.coreutils.files.VersionedFileHandleGenerator;
import com.dalralix.coreutils.files.WrappingHandleGenerator;
import com.dalralix.virtualrace.gameengine.GsonHelper;
import com.dalralix.virtualrace.gameengine.models.documents.DocumentGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates the file handle generators for the documents manifest and the document bundles, which
 * look in the downloaded versions first and fall back to the preloaded content.
 */
public class DocumentLoader {
    private static final String TAG = DocumentLoader.class.getSimpleName();

    // Legacy locations of the registers and of the downloaded document bundles.
    private static final String LEGACY_REGISTERS_PATH = "registers";
    private static final String LEGACY_DOWNLOADED_DOCUMENTS_PATH = "downloads/contents";
    /**
     * These register files are read relative to the internal files directory, not device storage.
     */
    private static final String LEGACY_DOCS_MANIFEST_REGISTER_FILE = LEGACY_REGISTERS_PATH + "/docsManifestRegister.json";
    private static final String LEGACY_DOC_BUNDLE_REGISTER_FILE = LEGACY_REGISTERS_PATH + "/docBundleRegister.json";

    private static final String PRELOADED_DOCUMENTS_PATH = "contents/document_bundles";
    private static final String PRELOADED_DOCS_MANIFEST_PATH = "contents/manifest";
    private static final String DOWNLOADED_VERSIONED_DOCUMENTS_PATH = "downloads/content/document_bundles";
    private static final String DOWNLOADED_VERSIONED_MANIFEST_PATH = "downloads/content/manifest";

    /**
     * Register keys join the group identifier and the document name with this, so MISSIONS and
     * "abc" give "missions/abc" whatever File.separator is.
     */
    private static final String DOC_ID_SEPARATOR = "/";

    private Context mContext;
    /**
     * Generator for the preloaded content, used as fallback to downloaded versions.
     */
    FileHandleGenerator mPreloadedContentFileHandleGenerator;
    private GsonHelper gsonHelper;
    List<String> mDownloadedDocumentsManifestRegister;
    Map<String, List<String>> mDownloadedDocumentBundleRegister;

    public DocumentLoader(Context context, FileHandleGenerator preloadedContentFileHandleGenerator, GsonHelper gsonHelper) {
        this.gsonHelper = gsonHelper;
        mContext = context;
        mPreloadedContentFileHandleGenerator = preloadedContentFileHandleGenerator;
        // The empty defaults are set before loading, so a register file that yields null leaves
        // empty collections and lookups still work.
        mDownloadedDocumentsManifestRegister = new ArrayList<>();
        mDownloadedDocumentBundleRegister = new HashMap<>();
        loadDocsManifestRegister();
        loadDocBundleRegister();
    }

    /**
     * Deletes the legacy registers and downloaded document bundle directories.
     */
    public void deleteLegacyDocBundleDir() {
        deleteRecursive(new File(getDeviceStorageLocation(), LEGACY_REGISTERS_PATH));
        deleteRecursive(new File(getDeviceStorageLocation(), LEGACY_DOWNLOADED_DOCUMENTS_PATH));
    }

    /**
     * Works depth-first, removing children before their directory, because File.delete fails on a
     * non-empty directory. A path that does not exist is not a directory, and the false result
     * from delete is ignored.
     */
    private void deleteRecursive(File f) {
        if (f.isDirectory())
            for (File child : f.listFiles()) {
                deleteRecursive(child);
            }
        f.delete();
    }

    private void loadDocsManifestRegister() {
        File file = new File(mContext.getFilesDir().getAbsolutePath(), LEGACY_DOCS_MANIFEST_REGISTER_FILE);
        DocumentsManifestRegister register = gsonHelper.loadGsonedObjectFromFile(DocumentsManifestRegister.class, file);
        if (register != null) {
            mDownloadedDocumentsManifestRegister = register.getEntries();
        }
    }

    private void loadDocBundleRegister() {
        File file = new File(mContext.getFilesDir().getAbsolutePath(), LEGACY_DOC_BUNDLE_REGISTER_FILE);
        DocumentBundleRegister register = gsonHelper.loadGsonedObjectFromFile(DocumentBundleRegister.class, file);
        if (register != null) {
            // getEntries has already dropped keys that have no paths.
            mDownloadedDocumentBundleRegister = register.getEntries();
        }
    }

    @NonNull
    public VersionedFileHandleGenerator getManifestVersionedFileHandleGenerator() {
        // The manifest uses the same scheme as bundles: a versioned generator under
        // downloads/content/manifest on device storage, falling back to contents/manifest in the
        // preloaded content.
        File root = new File(getDeviceStorageLocation(), DOWNLOADED_VERSIONED_MANIFEST_PATH);
        WrappingHandleGenerator fileHandleGenerator = new WrappingHandleGenerator(mPreloadedContentFileHandleGenerator,
                new File(PRELOADED_DOCS_MANIFEST_PATH));
        return new VersionedFileHandleGenerator(root, fileHandleGenerator);
    }

    @NonNull
    public VersionedFileHandleGenerator getDocumentBundleVersionedFileHandleGenerator(DocumentGroup documentGroup,
                                                                                      String documentName) {
        // relativePath starts with the separator so it can be appended to paths that have no
        // trailing one. For MISSIONS and "abc" on a '/' system it is "/missions/abc", which gives
        // downloads/content/document_bundles/missions/abc under device storage and
        // contents/document_bundles/missions/abc in the preloaded content.
        String relativePath = File.separator + documentGroup.getIdentifierString() + File.separator + documentName;
        File downloadedDocumentsDir = new File(getDeviceStorageLocation(), DOWNLOADED_VERSIONED_DOCUMENTS_PATH + relativePath);
        File preloadedDocumentsDir = new File(PRELOADED_DOCUMENTS_PATH + relativePath);
        WrappingHandleGenerator fileHandleGenerator = new WrappingHandleGenerator(mPreloadedContentFileHandleGenerator, preloadedDocumentsDir);
        VersionedFileHandleGenerator versioned = new VersionedFileHandleGenerator(downloadedDocumentsDir, fileHandleGenerator);
        // A bundle recorded in the legacy register is added as a version if it still exists.
        String docEntry = getLastDownloadedDocumentBundleRegisterEntry(documentGroup, documentName);
        // A recorded path whose file no longer exists is not added.
        if (docEntry != null) {
            File docBundle = new File(docEntry);
            if (docBundle.exists()) {
                versioned.addVersion(docBundle);
            }
        }
        return versioned;
    }


    public File getDeviceStorageLocation() {
        File location = mContext.getExternalFilesDir(null);
        // Fall back to the internal files directory when there is no external storage.
        return location == null ? mContext.getFilesDir() : location;
    }

    /**
     * Takes the final element of the register list for the key, or returns null when the key is
     * absent or its list is empty.
     */
    private String getLastDownloadedDocumentBundleRegisterEntry(DocumentGroup documentGroup, String documentName) {
        String key = getDocumentBundleRegisterKey(documentGroup, documentName);
        List<String> entries = mDownloadedDocumentBundleRegister.get(key);
        if (entries == null || entries.isEmpty()) {
            return null;
        }
        return entries.get(entries.size() - 1);
    }

    private String getDocumentBundleRegisterKey(DocumentGroup documentGroup, String id) {
        return documentGroup.getIdentifierString() + DOC_ID_SEPARATOR + id;
    }

}
