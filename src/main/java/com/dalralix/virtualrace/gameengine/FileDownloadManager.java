/*
 * Schedules and cancels one-off download tasks that DownloadTaskService runs. Each document gets
 * its own tag, made from a prefix and its id, and carries the id in its extras. The manifest uses
 * one fixed tag and carries its file path in the extras. Queueing is skipped while AuthRepository
 * reports no authenticated user; cancelling is not.
 */
package com.dalralix.virtualrace.gameengine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.OneoffTask;
import com.dalralix.virtualrace.API.AuthRepository;

import javax.inject.Inject;

public class FileDownloadManager {
    /**
     * DownloadTaskService dispatches on this prefix, so it must not also be a prefix of
     * TASK_MANIFEST.
     */
    public static final String TASK_DOCUMENT_PREFIX = "task_document_";
    public static final String TASK_MANIFEST = "task_manifest";
    
    /**
     * Keys under which the extras Bundle carries the arguments that the download handlers read.
     */
    public static final String EXTRA_DOCUMENT_ID = "com.dalralix.virtualrace.gameengine.EXTRA_DOC_ID";
    public static final String EXTRA_MANIFEST_FILE_PATH = "com.dalralix.virtualrace.gameengine.EXTRA_MANIFEST_FILE_PATH";
    public static final String EXTRA_RUN_DESCRIPTION_ID = "com.dalralix.virtualrace.gameengine.EXTRA_RUN_DESCRIPTION_ID";

    private Context context;
    private AuthRepository authRepository;

    @Inject
    public FileDownloadManager(@NonNull Context context, @NonNull AuthRepository authRepository) {
        this.context = context;
        this.authRepository = authRepository;
    }

    public void removeDocumentDownload(String docId) {
        // cancelTask matches by tag and service, so only this document's task is dropped.
        GcmNetworkManager ntMgr = GcmNetworkManager.getInstance(context);
        if (ntMgr != null) {
            ntMgr.cancelTask(TASK_DOCUMENT_PREFIX + docId, DownloadTaskService.class);
        }
    }
    public void queueDownload(String docId) {
        if (!authRepository.isAuthenticated())
            return;
        Log.d("TEST","queueing download " + docId);
        GcmNetworkManager networkManager = GcmNetworkManager.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DOCUMENT_ID, docId);

        // setUpdateCurrent replaces a pending task with the same tag, so queueing one document
        // twice leaves a single task with the newer extras. setPersisted keeps the task across
        // reboots, and the execution window of 0 to 1 seconds asks for it to run almost at once.
        networkManager.schedule(new OneoffTask.Builder()
            //specify target service - must extend GcmTaskService
            .setService(DownloadTaskService.class)
            .setRequiresCharging(false)
            .setRequiredNetwork(0)
            .setPersisted(true)
            //tag to identify the task in callbacks
            .setTag(TASK_DOCUMENT_PREFIX + docId)
            .setExecutionWindow(0L, 1L)
            .setExtras(bundle)
            .setUpdateCurrent(true)
            .build());
    }

    public void queueManifestDownload(String filePath) {
        if (!authRepository.isAuthenticated())
            return;
        GcmNetworkManager networkManager = GcmNetworkManager.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_MANIFEST_FILE_PATH, filePath);

        // Because the manifest has a single tag, a newer manifest request replaces a still-pending
        // one instead of queueing beside it.
        networkManager.schedule(new OneoffTask.Builder()
            //specify target service - must extend GcmTaskService
            .setService(DownloadTaskService.class)
            .setRequiresCharging(false)
            .setRequiredNetwork(0)
            .setPersisted(true)
            //tag to identify the task in callbacks
            .setTag(TASK_MANIFEST)
            .setExecutionWindow(0L, 1L)
            .setExtras(bundle)
            .setUpdateCurrent(true)
            .build());
    }

    /**
     * Static so it can be called without an injected instance; it cancels every task of
     * DownloadTaskService, documents and manifest alike.
     */
    public static void removeAllQueueDownloads(Context context) {
        GcmNetworkManager ntMgr = GcmNetworkManager.getInstance(context);
        if (ntMgr != null) {
            ntMgr.cancelAllTasks(DownloadTaskService.class);
        }
    }
}
