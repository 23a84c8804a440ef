/*
 * Chooses where file content comes from: the newest downloaded version, read as a zip archive, or
 * a preloaded fallback generator when no version file exists. It builds a VersionedFile on the
 * base folder. It maps that file's newest-file observable to a provider that also records which
 * source was chosen. Adding and deleting versions pass straight through to the VersionedFile.
 */
package com.dalralix.coreutils.files;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalralix.coreutils.Box;
import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.observable.Observable;

import java.io.File;

public class VersionedFileHandleGenerator {
    private final Observable<FileHandleGeneratorProvider> mFileHandleGenerator;
    private final VersionedFile mVersionedFile;

    /**
     * Pairs a generator with a flag that is true when it is the preloaded fallback.
     */
    public static class FileHandleGeneratorProvider {
        private final boolean isPreloaded;
        private final FileHandleGenerator generator;

        public FileHandleGeneratorProvider(boolean preloaded, FileHandleGenerator generator) {
            isPreloaded = preloaded;
            this.generator = generator;
        }

        public boolean isPreloaded() {
            return isPreloaded;
        }

        public FileHandleGenerator getGenerator() {
            return generator;
        }
    }


    public VersionedFileHandleGenerator(@NonNull final File baseFolder, @NonNull final FileHandleGenerator preloadedContents) {
        mVersionedFile = new VersionedFile(baseFolder);

        mFileHandleGenerator = mVersionedFile.getContentsFile().map(new Mapper<Box<File>, FileHandleGeneratorProvider>() {
            @Override
            public FileHandleGeneratorProvider map(Box<File> fileBox) {
                File possibleFile = fileBox.getValue();

                return getGenerator(possibleFile, preloadedContents);
            }
        });
    }

    @NonNull
    static FileHandleGeneratorProvider getGenerator(@Nullable File possibleFile, @NonNull final FileHandleGenerator preloadedContents) {
        FileHandleGeneratorProvider result;
        // A version that is listed but missing on disk also falls back, so a deleted file gives
        // the preloaded contents rather than a zip reader on a missing archive.
        if (possibleFile == null || !possibleFile.exists()) {
            result = new FileHandleGeneratorProvider(true, preloadedContents);
        } else {
            //use a wrapper around the downloaded content
            FileHandleGeneratorProvider generatorAndFilePath = new FileHandleGeneratorProvider(false, new ZipFileHandleGenerator(possibleFile));
            result = generatorAndFilePath;
        }
        return result;
    }

    public Observable<FileHandleGeneratorProvider> getFileHandleGenerator() {
        return mFileHandleGenerator;
    }

    public void delete() {
        mVersionedFile.deleteAllVersions();
    }

    /**
     * Returns false when the file could not be renamed or copied into the version folder.
     */
    public boolean addVersion(File possibleFile) {
        return mVersionedFile.addVersion(possibleFile);


    }
}
