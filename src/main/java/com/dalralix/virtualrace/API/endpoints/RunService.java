/*
 * Declares Retrofit calls for player runs: paged listing, uploading a new run, patching an
 * existing one and deleting one by id. Listing, update and delete return Flowables. Upload returns
 * a Call, which the caller must execute or enqueue.
 */
package com.dalralix.virtualrace.API.endpoints;

import com.dalralix.virtualrace.API.data.PlayerRunsResponse;
import com.dalralix.virtualrace.API.data.RunUploadModel;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RunService {

    String PLAYER_RUN_URL = "races/player_runs/{runId}/";

    // DOWNLOAD
    @GET("races/player_runs/")
    Flowable<PlayerRunsResponse> getRuns(@Query("page") int page);

    // UPLOAD
    @POST("races/player_runs/")
    Call<RunUploadModel> upload(@Body RunUploadModel runUploadModel);

    // UPDATE
    @PATCH(PLAYER_RUN_URL)
    Flowable<RunUploadModel> update(@Path("runId") long runId, @Body RunUploadModel runUploadModel);

    //DELETE
    @DELETE(PLAYER_RUN_URL)
    Flowable<ResponseBody> delete(@Path("runId") long runId);
}
