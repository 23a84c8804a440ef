/*
 * A generator that puts a base folder in front of each path and passes it to another generator, so
 * callers can use paths relative to a subfolder of that generator's tree.
 */
package com.dalralix.coreutils.files;

import java.io.File;

public class WrappingHandleGenerator implements FileHandleGenerator {

    FileHandleGenerator mInnerGenerator;
    File mBaseFolder;

    public WrappingHandleGenerator(FileHandleGenerator innerGenerator, File baseFolder) {
        mInnerGenerator = innerGenerator;
        mBaseFolder = baseFolder;
    }

    @Override
    public FileHandle createFileHandle(String path) {
        File file = new File(mBaseFolder, path);

        // For base "pages" and path "a.txt", the inner generator receives "pages/a.txt", which it
        // may resolve against its own base.
        return mInnerGenerator.createFileHandle(file.getPath());
    }

    @Override
    public boolean exists(String path) {
        File file = new File(mBaseFolder, path);

        return mInnerGenerator.exists(file.getPath());
    }

    @Override
    public String toString() {
        return new StringBuilder(getClass().getSimpleName())
                .append(" has baseFolder ")
                .toString();
    }
}
