/*
 * Uploads finished runs that have not yet been uploaded, one at a time with blocking calls, and
 * turns the outcome into a task result code. For each run it reads the run's locations, builds an
 * upload model and posts it. On success it saves the server id and the uploaded flag locally. If
 * the run's anonymous flag changed locally during the upload, it first pushes the new flag to the
 * server.
 */
package com.dalralix.virtualrace.run;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.dalralix.virtualrace.API.data.RunUploadModel;
import com.dalralix.virtualrace.API.data.RunUploadModelMapper;
import com.dalralix.virtualrace.API.endpoints.RunService;
import com.dalralix.virtualrace.data.models.run.Run;
import com.dalralix.virtualrace.data.models.run.RunLocation;
import com.dalralix.virtualrace.data.repositories.RunLocationRepository;
import com.dalralix.virtualrace.data.repositories.RunRepository;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class SyncRunUploadHandler {
	private static final String TAG = "SyncRunUploadHandler";
	private RunUploadModelMapper runUploadModelMapper;
	private RunRepository runRepository;
	private RunLocationRepository runLocationRepository;
	private RunService runService;

	@Inject
	public SyncRunUploadHandler(RunUploadModelMapper runUploadModelMapper,
								RunRepository runRepository,
								RunLocationRepository runLocationRepository,
								RunService runService) {
		this.runUploadModelMapper = runUploadModelMapper;
		this.runRepository = runRepository;
		this.runLocationRepository = runLocationRepository;
		this.runService = runService;
	}

	/*
    Will upload all finished but not uploaded runs
     */
	public int process(){
		// A null run list leaves the result at RESULT_SUCCESS.
		int result = GcmNetworkManager.RESULT_SUCCESS;
		List<Run> unsyncedRuns = runRepository.getFinishedAndNotUploadedRunsSync();
		if (unsyncedRuns != null) {
			int runCount = unsyncedRuns.size();
			if (runCount > 0) {
				// Counts only runs whose upload succeeded and whose local save completed.
				int count = 0;
				for (int i = 0; i < runCount; i++) {
					final Run run = unsyncedRuns.get(i);
					List<RunLocation> runLocations = runLocationRepository.getAllForRunSync(run.getLocalId());
					RunUploadModel model = runUploadModelMapper.createUploadModel(run, runLocations);
					try {
						// Any exception in this block, including from the blocking update and save
						// calls, is logged by the catch and leaves this run uncounted, and the
						// loop moves on.
						Response<RunUploadModel> createdResponse = runService.upload(model).execute();
						if (createdResponse != null && createdResponse.isSuccessful()) {
							// update local run and save it
							Run runToUpdate = new Run();
							runToUpdate.setLocalId(run.getLocalId());
							runToUpdate.setId(createdResponse.body().id);
							runToUpdate.setUploaded(true);
							runToUpdate.setIsAnonymous(createdResponse.body().isAnonymous);

							// Re-read after the upload so the anonymous flag can be compared with
							// the snapshot taken before the request.
							Run finalrun = runRepository.getRunByLocalIdSync(run.getLocalId());
							//check that it hath not changed
							if (finalrun.getLocalId().equals(run.getLocalId()) && finalrun.isAnonymous()!= run.isAnonymous()) {
								Log.d(TAG, "anonymous flag changed locally whist we were uploading");
								RunUploadModel runToUpload = new RunUploadModel();
								runToUpload.id = runToUpdate.getId();
								runToUpload.isAnonymous = finalrun.isAnonymous();
								// Errors and empty streams both become an empty model with a null
								// id, which takes the failure branch below.
								RunUploadModel updated = runService.update(runToUpdate.getId(), runToUpload).onErrorReturnItem(new RunUploadModel()).blockingFirst(new RunUploadModel());
								if (updated.id != null && updated.id > 0) {
									Log.d(TAG, "\t flag updated");
									// The server-confirmed flag is stored locally; on failure the
									// user's local flag is kept.
									runToUpdate.setIsAnonymous(updated.isAnonymous);
								} else {
									Log.d(TAG, "\t flag update failed");
									runToUpdate.setIsAnonymous(finalrun.isAnonymous());
								}
							}
							runRepository.save(runToUpdate).blockingFirst();
							count++;
						} else if (createdResponse != null && createdResponse.code() == 400) {
							// A 400 response is only logged to Crashlytics, and the run stays
							// uncounted.
							Crashlytics.log(Log.WARN, TAG + " 400 error",createdResponse.toString());
						}
					} catch (final Exception e) {
						Log.e(TAG, "Exception uploading runs", e);
					}
				}
				// Example: with 3 pending runs of which 2 succeed, count is 2, so the task asks to
				// be rescheduled.
				if (count != runCount) { // if you don't get all syncs back
					result = GcmNetworkManager.RESULT_RESCHEDULE;
				}
			} else { //nothing to do, but technically a success
				result = GcmNetworkManager.RESULT_SUCCESS;
			}
		}
		return result;
	}
}
