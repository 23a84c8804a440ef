/*
 * The two places a document's content can come from.
 */
package com.dalralix.virtualrace.gameengine.models.documents;

public enum DocumentLocation {
    PRELOADED,
    DOWNLOADED
}
