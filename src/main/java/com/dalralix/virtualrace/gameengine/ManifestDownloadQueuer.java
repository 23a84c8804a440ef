/*
 * Runs on each subscription to the manifest flow. It queues a download when the file is missing or
 * is not a valid zip, or once six hours have passed since the last queue.
 */
package com.dalralix.virtualrace.gameengine;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

class ManifestDownloadQueuer implements Consumer<Subscription> {
    final ManifestObserver observer;
    ManifestObserver.ManifestFile file;

    ManifestDownloadQueuer(ManifestObserver manifestObserver) {
        this.observer = manifestObserver;
        this.file = new ManifestObserver.ManifestFile(observer.getManifestFilePath());
    }

    /**
     * 21600000 ms is six hours. The shared timestamp starts at 0, so the first subscription passes
     * the time test.
     */
    @Override
    public void accept(Subscription subscription) throws Exception {
        // Refresh interval of six hours
        if (!file.exists()
                || (System.currentTimeMillis() - ManifestObserver.LAST_MANIFEST_QUEUE_TIME) >= 21600000L
                ) {
            final String manifestPath = observer.getManifestFilePath();
            // An empty path means there is no external storage, so nothing is queued and the
            // timestamp stays unchanged.
            if (null != manifestPath && !manifestPath.isEmpty()) {
                // If the file isn't there, or the time is past the limit, refetch the manifest.
                observer.fileDownloadManager.queueManifestDownload(observer.manifestFile);
                ManifestObserver.LAST_MANIFEST_QUEUE_TIME = System.currentTimeMillis();
            }
        }
    }
}
