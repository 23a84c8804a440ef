/*
 * A file handle generator that finds nothing: every path reports as not existing and yields a null
 * handle. SimpleDocumentManager uses it to construct its DocumentLoader.
 */
package com.dalralix.virtualrace.gameengine;

import com.dalralix.coreutils.files.FileHandle;
import com.dalralix.coreutils.files.FileHandleGenerator;

class NoOpFileHandleGenerator implements FileHandleGenerator {
    final SimpleDocumentManager manager;

    NoOpFileHandleGenerator(SimpleDocumentManager simpleDocumentManager) {
        manager = simpleDocumentManager;
    }

    @Override
    public FileHandle createFileHandle(String path) {
        return null;
    }

    @Override
    public boolean exists(String path) {
        return false;
    }
}
