/*
 * Contract for getting file handles and checking existence by path.
 */
package com.dalralix.coreutils.files;

public interface FileHandleGenerator {
    FileHandle createFileHandle(String path);
    boolean exists(String path);
}
