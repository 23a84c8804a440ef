/*
 * Holds one document's id and version numbers as Gson reads them from a group's list.json.
 */
package com.dalralix.virtualrace.gameengine.models.documents;

import com.google.gson.annotations.SerializedName;

/**
 * Entry in a DocumentList, giving the id of a document and information about its version numbers.
 */
public class DocumentListEntry {

    /**
     * The JSON key is documentName. The empty default is the id of the blank entry that
     * DocumentList.getEntry returns when no id matches, and every number in that entry is left at
     * 0.
     */
    @SerializedName("documentName")
    private String id = "";
    private int currentVersion;
    private int lastAssetChangeVersion;
    private int minimumUsableVersion;
    private int documentSize;

    public String getId() {
        return id;
    }

    public int getCurrentVersion() {
        return currentVersion;
    }

    public int getLastAssetChange() {
        return lastAssetChangeVersion;
    }

    public int getMinimumUsableVersion() {
        return minimumUsableVersion;
    }

    public int getSizeBytes() {
        return documentSize;
    }

    @Override
    public String toString() {
        return id + " current version " + currentVersion + " last asset version " + lastAssetChangeVersion;
    }

}
