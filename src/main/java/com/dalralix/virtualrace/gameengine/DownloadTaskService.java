/*
 * Runs tasks scheduled through GcmNetworkManager. A tag starting with the document prefix goes to
 * a DocumentDownloadHandler and the manifest tag goes to a ManifestDownloadHandler, each with the
 * task's extras, and the handler's code is returned to the scheduler. When the scheduler asks for
 * tasks to be set up again, BootOrUpdateHandler.process is run.
 */
package com.dalralix.virtualrace.gameengine;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.dalralix.virtualrace.BootOrUpdateHandler;
import com.dalralix.virtualrace.MainApplication;

public class DownloadTaskService extends GcmTaskService {
    @Override
    public int onRunTask(TaskParams params) {
        String tag = params.getTag();
        Bundle extras = params.getExtras();
        // Unknown or null tags return 2, the scheduler's failure code, and are not retried.
        int taskResult = 2; //failure

        Log.d("DownloadTaskService","TaskService called: " + tag);
        if (tag != null) {
            // Uses a prefix match because the tag carries the document id after
            // TASK_DOCUMENT_PREFIX.
            if (tag.startsWith(FileDownloadManager.TASK_DOCUMENT_PREFIX)) {
                DocumentDownloadHandler fileProcessor = ((MainApplication) getApplication())
                        .getDependencyProvider()
                        .getFileDownloadHandlerProvider()
                        .get();
                taskResult = fileProcessor.downloadFile(extras);
            } else if (tag.equals(FileDownloadManager.TASK_MANIFEST)) {
                ManifestDownloadHandler downloadHandler = ((MainApplication) getApplication())
                        .getDependencyProvider()
                        .getManifestDownloadHandlerProvider()
                        .get();
                taskResult = downloadHandler.downloadFile(extras);
            }
        }

        return taskResult;
    }

    @Override
    public void onInitializeTasks() {
        super.onInitializeTasks();

        BootOrUpdateHandler queueManager = ((MainApplication) getApplication())
                .getDependencyProvider()
                .getBootOrUpdateHandlerProvider()
                .get();

        queueManager.process();
    }
}
