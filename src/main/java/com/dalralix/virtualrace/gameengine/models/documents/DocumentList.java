package com.dalralix.virtualrace.gameengine.models.documents;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the documents in a document group, with their version information.
 * <p/>
 * The list is not assumed to be sorted; entries are looked up by id.
 */
public class DocumentList {

    private List<DocumentListEntry> entries = new ArrayList<DocumentListEntry>();

    public List<DocumentListEntry> getEntries() {
        return entries;
    }

    /**
     * Returns the entry with the given id, or an empty entry if there is none.
     */
    public DocumentListEntry getEntry(String id) {
        // Linear scan; a duplicate id resolves to the first matching entry.
        for (DocumentListEntry entry : getEntries()) {
            if (entry.getId().equals(id)) {
                return entry;
            }
        }
        // Never returns null: a missing id yields an entry with an empty id and all versions 0.
        return new DocumentListEntry();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("DocumentList:");
        for (DocumentListEntry e : entries) {
            b.append("\n\t");
            b.append(e.toString());
        }
        return b.toString();
    }

}
