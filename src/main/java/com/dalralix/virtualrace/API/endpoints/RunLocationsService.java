/*
 * Fetches a run's GPS points from a full URL given at call time, because the @Url argument
 * replaces the relative path.
 */
package com.dalralix.virtualrace.API.endpoints;

import com.dalralix.virtualrace.API.data.RunUploadModel$GpsLocation;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RunLocationsService {

    // DOWNLOAD
    @GET
    Call<List<RunUploadModel$GpsLocation>> getRunLocations(@Url String url);

}
