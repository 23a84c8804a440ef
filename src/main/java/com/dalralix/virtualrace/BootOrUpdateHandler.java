package com.dalralix.virtualrace;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.gameengine.FileDownloadManager;

import javax.inject.Inject;

/**
 * Runs when the system has dropped the app's scheduled tasks (after a reboot or an update of the
 * app): queues again every document download that was pending or running.
 */
public class BootOrUpdateHandler {
    FileDownloadManager fileDownloadManager;
    DocumentRepository documentRepository;
    DocumentDownloadRepository documentDownloadRepository;

    @Inject
    public BootOrUpdateHandler(FileDownloadManager fileDownloadManager,
                               DocumentRepository documentRepository,
                               DocumentDownloadRepository documentDownloadRepository) {
        this.fileDownloadManager = fileDownloadManager;
        this.documentRepository = documentRepository;
        this.documentDownloadRepository = documentDownloadRepository;
    }

    /**
     * Walks every stored download once; with an empty repository nothing is queued.
     */
    public void process() {
        for (DocumentDownload download : documentDownloadRepository.getAllAsList()) {
            int state = download.getContentState();
            // Both pending and running downloads are queued again, since a running one was cut off
            // along with its task; any other state is left alone.
            if (state == DocumentDownload.DOWNLOAD_PENDING || state == DocumentDownload.DOWNLOADING) {
                fileDownloadManager.queueDownload(download.getDocumentIdentifier());
            }
        }
    }
}
