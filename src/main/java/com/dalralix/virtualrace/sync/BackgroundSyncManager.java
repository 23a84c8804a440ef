package com.dalralix.virtualrace.sync;

import android.content.Context;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.data.SyncNewsService;
import com.dalralix.virtualrace.run.SyncRunService;

/**
 * Schedules the background sync tasks (run upload, run log, news content) with GcmNetworkManager,
 * and cancels them all on logout. Nothing is scheduled while logged out.
 */
public class BackgroundSyncManager {
    private static final String TASK_RUN_UPLOAD = "runUploadSyncTask";
    private static final String TASK_RUN_LOG = "runlogSyncTask";
    private static final String TASK_NEWS_CONTENT = "newsContentSyncTask";

    private Context context;
    private AuthRepository authRepository;

    public BackgroundSyncManager(Context context, AuthRepository authRepository) {
        this.context = context;
        this.authRepository = authRepository;
    }

    public void scheduleRunUploadSync() {
        schedule(SyncRunService.class, TASK_RUN_UPLOAD);
    }

    public void scheduleRunLogSyncNow() {
        schedule(SyncRunService.class, TASK_RUN_LOG);
    }

    public void scheduleNewsItemSync() {
        schedule(SyncNewsService.class, TASK_NEWS_CONTENT);
    }

    public void cancelAll() {
        GcmNetworkManager networkManager = GcmNetworkManager.getInstance(context);
        networkManager.cancelAllTasks(SyncRunService.class);
        networkManager.cancelAllTasks(SyncNewsService.class);
    }

    private void schedule(Class<? extends GcmTaskService> service, String tag) {
        if (!authRepository.isAuthenticated())
            return;
        GcmNetworkManager.getInstance(context).schedule(new OneoffTask.Builder()
            .setService(service)
            .setRequiresCharging(false)
            .setRequiredNetwork(0)
            .setPersisted(true)
            .setTag(tag)
            .setExecutionWindow(0L, 1L)
            .setUpdateCurrent(true)
            .build());
    }
}
