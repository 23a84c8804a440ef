package com.dalralix.virtualrace.gameengine.models.documents;

/**
 * Base type for the contents of a document.
 */
public class Script {
}
