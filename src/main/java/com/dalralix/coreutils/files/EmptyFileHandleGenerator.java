/*
 * A generator with no backing storage: every path is reported as missing, and createFileHandle
 * always returns null.
 */
package com.dalralix.coreutils.files;

public class EmptyFileHandleGenerator implements FileHandleGenerator {
    @Override
    public FileHandle createFileHandle(String path) {
        return null;
    }

    @Override
    public boolean exists(String path) {
        return false;
    }

    @Override
    public String toString() {
        return new StringBuilder(getClass().getSimpleName())
                .append(" NO baseFolder ")
                .toString();
    }
}
