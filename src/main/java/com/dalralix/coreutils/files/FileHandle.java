package com.dalralix.coreutils.files;

import java.io.Closeable;
import java.io.InputStream;

/**
 * Closing the handle releases what it holds, which for zip entries is the whole zip file.
 */
public interface FileHandle extends Closeable {
    /**
     * Opens the file in binary read mode.
     *
     * @return the stream, or null if the file can't be opened
     */
    InputStream open();
}
