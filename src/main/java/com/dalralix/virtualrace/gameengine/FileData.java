package com.dalralix.virtualrace.gameengine;

import java.util.ArrayList;

/**
 * This class is associated with the 'versions.json' metadata file found in mission directories.
 */
class FileData {
    ArrayList<String> filenames = new ArrayList<>();
    private FileData() {}

    public String getLastFileEntry() {
        // The last listed name is the latest version. An empty list gives null.
        return !filenames.isEmpty() ? filenames.get(filenames.size() - 1) : null;
    }
}
