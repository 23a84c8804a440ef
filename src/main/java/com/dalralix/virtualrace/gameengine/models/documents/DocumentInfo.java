package com.dalralix.virtualrace.gameengine.models.documents;

/**
 * Information about a document bundle, read from its info.json; the bundle's version number is
 * not related to the version number of the script contents.
 */
public class DocumentInfo {

    /**
     * Filled in by Gson from info.json; stays 0 when the file is absent.
     */
    private int version;

    public int getVersion() {
        return version;
    }

}
