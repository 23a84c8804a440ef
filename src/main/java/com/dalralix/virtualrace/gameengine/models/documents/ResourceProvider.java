package com.dalralix.virtualrace.gameengine.models.documents;

import com.dalralix.coreutils.files.FileHandle;

public interface ResourceProvider {

    /**
     * Gets a file handle to the indicated resource.
     *
     * @param filePath Name of the resource file.
     */
    FileHandle getResource(String filePath);

    /**
     * Returns a path relative to the bundle root, not a file handle.
     */
    String getResourcePath(String filePath);

}
