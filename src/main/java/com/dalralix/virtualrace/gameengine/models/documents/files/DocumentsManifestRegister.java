/*
 * Holds the manifest entries read from the legacy register file; getEntries returns the stored
 * list itself, not a copy.
 */
package com.dalralix.virtualrace.gameengine.models.documents.files;

import java.util.ArrayList;
import java.util.List;

public class DocumentsManifestRegister {
    private List<String> docManifestEntries = new ArrayList<>();

    public DocumentsManifestRegister(List<String> docManifestEntries) {
        this.docManifestEntries = docManifestEntries;
    }

    public List<String> getEntries() {
        return docManifestEntries;
    }
}
