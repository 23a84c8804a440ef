/*
 * Keeps the latest ManifestFile in a BehaviorProcessor, so each new subscriber immediately
 * receives the current value. Each subscription also runs a ManifestDownloadQueuer, which may
 * queue a refresh through FileDownloadManager. The download side calls onManifestDownloaded, and
 * clearManifest deletes the file; both push a fresh ManifestFile for the same path. The path is
 * resolved from external storage once and cached in manifestFile, which the queuer also reads.
 */
package com.dalralix.virtualrace.gameengine;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

import java.io.File;
import java.util.zip.ZipFile;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Publishes the manifest file and queues its download when it is missing or stale.
 */

@Singleton
public class ManifestObserver {
    private final BehaviorProcessor<ManifestFile> manifestFileProcessor = BehaviorProcessor.create();

    final FileDownloadManager fileDownloadManager;
    // Minimum time from last queuing a download
    private static final long MANIFEST_REFRESH_INTERVAL = 1000 * 60 * 60 * 6;
    private Context context;
    /**
     * Static, so it is shared across instances and updated by ManifestDownloadQueuer.
     */
    static long LAST_MANIFEST_QUEUE_TIME = 0;
    String manifestFile;

    @Inject
    public ManifestObserver(Context context, FileDownloadManager fileDownloadManager) {
        this.context = context;
        this.fileDownloadManager = fileDownloadManager;
        // Resolve the path now so the first value reflects a manifest already on disk.
        manifestFileProcessor.onNext(new ManifestFile(getManifestFilePath()));
    }

    public Flowable<ManifestFile> getManifestFileFlow() {
        return manifestFileProcessor
                .doOnSubscribe(new ManifestDownloadQueuer(this));
    }

    /**
     * Helper function to force delete the manifest and reset the queue timestamp.
     */
    public void clearManifest() {
        File file = new File(getManifestFilePath());
        if (file.exists()) {
            file.delete();
        }

        // ditch the timestamp
        LAST_MANIFEST_QUEUE_TIME = 0;

        // Pushing after the reset gives subscribers a ManifestFile whose exists() is false.
        // Because the timestamp is now zero, the next subscription queues a download.
        manifestFileProcessor.onNext(new ManifestFile(getManifestFilePath()));
    }

    public void onManifestDownloaded() {
        manifestFileProcessor.onNext(new ManifestFile(getManifestFilePath()));
    }

    /**
     * Returns an empty string when external storage is not mounted or has no files directory.
     * Otherwise it returns the cached path, built once as the external files directory plus
     * /downloads/content/manifest_file. Even after the path is cached, an unmounted state yields
     * an empty string.
     */
    final String getManifestFilePath() {
        String path = "";

        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            if (null == manifestFile) {
                File file = context.getExternalFilesDir(null);
                if (null != file) {
                    manifestFile = file.getPath() + "/downloads/content/manifest_file";
                    path = manifestFile;
                }
            } else {
                path = manifestFile;
            }
        }

        return path;
    }

    public static class ManifestFile {

        private String manifestFile;

        public ManifestFile(String manifestFile) {
            this.manifestFile = manifestFile;
        }

        /**
         * True only for a regular file that opens as a zip, so a partial or corrupt download
         * counts as absent.
         */
        public boolean exists() {
            boolean exists = false;
            if (null != manifestFile) {
                File file = new File(manifestFile);
                if (file.isFile() && file.exists()) {
                    ZipFile zipFile = null;
                    try {
                        zipFile = new ZipFile(file);
                        exists = true;
                        zipFile.close();
                    } catch (Exception e) {
                        // Not a valid manifest zip file
                        Log.w("ManifestObserver", "ManifestFile exists error:" + manifestFile, e);
                    }
                }
            }
            return exists;
        }

        /**
         * Returns an open ZipFile that the caller must close. Returns null when exists() is false
         * or the second open fails.
         */
        public ZipFile get() {
            ZipFile zipFile = null;
            if (exists()) {
                File file = new File(manifestFile);
                if (file.isFile() && file.exists()) {
                    try {
                        zipFile = new ZipFile(file);
                    } catch (Exception e) {
                        // Not a valid manifest zip file
                    }
                }
            }
            return zipFile;
        }

    }
}
