/*
 * Receives the GPS JSON request result for one run and hands the downloaded points to the location
 * repository under the event's local id.
 */
package com.dalralix.virtualrace.data.network;

import android.util.Log;

import com.dalralix.virtualrace.API.data.RunUploadModel$GpsLocation;
import com.dalralix.virtualrace.data.models.run.RunLocation;
import com.dalralix.virtualrace.data.network.events.LoadRunJSONEvent;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RunGpsJsonCallback implements Callback<List<RunUploadModel$GpsLocation>> {
    final LoadRunJSONEvent event;
    final GetRunGpsJsonConsumer getRunGpsJsonConsumer;

    public RunGpsJsonCallback(GetRunGpsJsonConsumer getRunGpsJsonConsumer, LoadRunJSONEvent event) {
        this.getRunGpsJsonConsumer = getRunGpsJsonConsumer;
        this.event = event;
    }

    @Override
    public void onResponse(Call<List<RunUploadModel$GpsLocation>> call, Response<List<RunUploadModel$GpsLocation>> response) {
        List<RunUploadModel$GpsLocation> body = null;
        // Non-successful responses and null bodies skip the update, leaving the stored locations
        // as they were.
        if(response != null && response.isSuccessful()) {
            body = response.body();
        }
        if(body != null) {

            // Mapping ties every downloaded point to the event's local id rather than to the
            // remote run id.
            List<RunLocation> locations = getRunGpsJsonConsumer.runProvider.runUploadModelMapper.createRunLocations(event.getLocalId(),body);

            getRunGpsJsonConsumer.runProvider.runLocationRepository.deleteThenAddLoctions(event.getLocalId(), locations);
        }

    }

    @Override
    public void onFailure(Call<List<RunUploadModel$GpsLocation>> call, Throwable t) {

        // Network and conversion failures only log the local id and URL; stored locations are not
        // changed.
        Log.e("RunProvider","downlaodRunGPS loading [" + event.getLocalId() + " url=" + event.getGpsJSONUrl()  + "] error:",t);
    }
}
