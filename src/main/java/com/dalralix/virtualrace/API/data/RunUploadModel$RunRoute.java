/*
 * Holds uploaded GPS points, plus a gps_data string that createRun keeps as the Run's GPS data
 * URL.
 */
package com.dalralix.virtualrace.API.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RunUploadModel$RunRoute {
    public List<RunUploadModel$GpsLocation> gps;

    @SerializedName("gps_data")
    public String gpsData;
}
