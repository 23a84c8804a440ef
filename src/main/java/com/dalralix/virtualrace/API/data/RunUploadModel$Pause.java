/*
 * A pause's start and end; the mapper sends only pauses that have ended.
 */
package com.dalralix.virtualrace.API.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RunUploadModel$Pause {

    @SerializedName("start_time")
    public Date startTime;
    @SerializedName("end_time")
    public Date endTime;
}
