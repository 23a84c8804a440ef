/*
 * Background task service that routes each scheduled task by its tag to one of three sync handlers
 * and returns that handler's code as the task result. Handlers are fetched from the application's
 * dependency provider on every run.
 */
package com.dalralix.virtualrace.run;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.TaskParams;
import com.dalralix.virtualrace.MainApplication;

public class SyncRunService extends GcmTaskService {

	private static final String TAG = SyncRunService.class.getSimpleName();

	@Override
	public void onInitializeTasks() {
		super.onInitializeTasks();
	}

	@Override
	public int onRunTask(TaskParams taskParams) {
		//retrieve bundle input arguments
		String tag = taskParams.getTag();
		Bundle extras = taskParams.getExtras();
		// The first two tags must match exactly, while the GPS data tag is matched as a prefix, so
		// a tag with any suffix also reaches that branch.
		if (tag.equals("runlogSyncTask")) {
			MainApplication app = ((MainApplication) this.getApplication());
			SyncRunLogHandler processor = app.getDependencyProvider().getRunSyncHandler().get();
			return processor.process();
		} else if (tag.equals("runUploadSyncTask")) {
			MainApplication app = ((MainApplication) this.getApplication());
			SyncRunUploadHandler processor = app.getDependencyProvider().getRunUploadHandler().get();
			return processor.process();
		} else if (tag.startsWith("runJSONSyncTask")) {
			String local_id = extras.getString("local_id");
			String remote = extras.getString("remote_url");
			// Both extras must be present and non-empty; otherwise, as with an unknown tag, the
			// task ends with RESULT_FAILURE.
			if (local_id!=null && !local_id.isEmpty() && remote!=null && !remote.isEmpty()) {
				MainApplication app = ((MainApplication) this.getApplication());
				SyncRunGPSDataHandler processor = app.getDependencyProvider().getRunGPSDataHandler().get();
				return processor.process(local_id, remote);
			}
		} 
		return GcmNetworkManager.RESULT_FAILURE;
	}
}
