/*
 * Gson-mapped scene clip for upload, filled by the mapper only from CLIP-icon audio events.
 */
package com.dalralix.virtualrace.API.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RunUploadModel$AudioEvent {
    @SerializedName("start_time")
    public Date startTime;
    @SerializedName("end_time")
    public Date endTime;

    public String scene;

    @SerializedName("is_completed")
    public boolean isCompleted = true;

    public String type;

    public String mission;

}
