/*
 * One played music track, with its time window, title and artist.
 */
package com.dalralix.virtualrace.API.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RunUploadModel$MusicTrack {

    @SerializedName("start_time")
    public Date startTime;
    @SerializedName("end_time")
    public Date endTime;
    public String title;
    public String artist;
}
