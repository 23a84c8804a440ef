/*
 * Runs scheduled GCM tasks. For the tag newsContentSyncTask, it gets the handler from the
 * application's dependency provider and returns that handler's result code.
 */
package com.dalralix.virtualrace.data;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.dalralix.virtualrace.MainApplication;

public class SyncNewsService extends GcmTaskService {

    @Override
    public void onInitializeTasks() {
        super.onInitializeTasks();
    }

    @Override
    public int onRunTask(final TaskParams taskParams) {
        if (taskParams.getTag().equals("newsContentSyncTask")) {
            SyncNewsContentHandler handler = ((MainApplication) this.getApplication()).getDependencyProvider().getSyncNewsContentHandler();
            // process blocks, which GcmTaskService permits because onRunTask runs off the main
            // thread.
            return handler.process();
        } else {
            // Any other tag reports failure.
            return GcmNetworkManager.RESULT_FAILURE;
        }
    }

}
