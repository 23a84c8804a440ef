/*
 * One route point, serialized under the short keys lat, lng, t and e.
 */
package com.dalralix.virtualrace.API.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RunUploadModel$GpsLocation {

    @SerializedName("lat")
    public double latitude;

    @SerializedName("lng")
    public double longitude;

    @SerializedName("t")
    public Date timeRecorded;

    /**
     * Whole number; missing elevation arrives here as 0.
     */
    @SerializedName("e")
    public int elevation;
}
