package com.dalralix.virtualrace.gameengine.models.documents;

import com.dalralix.coreutils.files.FileHandle;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;

/**
 * Records the version of a document's script along with the script itself, and the bundle
 * containing the script and assets so we can get resources from within the document.
 *
 * @param <T> Type of the contents of the document.
 */
public class Document<T extends Script> implements ResourceProvider {

    // Version of the document's script.
    private int mVersion;

    // For getting the resource files associated with this document.
    private DocumentBundle<T> mBundle;

    // The contents of the document.
    private T mScript;

    /**
     * The bundle's version comes from its info.json and is independent of the script version
     * stored here.
     */
    Document(int version, DocumentBundle<T> bundle, T script) {
        mVersion = version;
        mBundle = bundle;
        mScript = script;
    }

    public int getVersion() {
        return mVersion;
    }

    public T getScript() {
        return mScript;
    }

    /**
     * True when the bundle was built from preloaded content rather than downloads.
     */
    public boolean isPreloaded() {
        return mBundle.getIsPreloaded();
    }

    @Override
    public FileHandle getResource(String resourceName) {
        return mBundle.getResource(resourceName);
    }

    @Override
    public String getResourcePath(String resourceName) {
        return mBundle.getAssetRelativePath(resourceName);
    }

    /**
     * A bundle whose info.json is missing or unreadable is expected to report version 0, so any
     * positive version counts as a real bundle.
     */
    public boolean hasBundle() {
        return mBundle.getInfo().getVersion() > 0;
    }

    @Override
    public String toString() {
        // Reads the bundle info, which may load and parse info.json on first call.
        return getClass().getSimpleName() + "\n\t" +
                "script version: " + mVersion + "\n\t" +
                "bundle version: " + mBundle.getInfo().getVersion() + "\n\t" +
                "script: " + getScript().toString();
    }
}
