/*
 * Gson body for one run, which RunUploadModelMapper builds from a Run and turns back into one.
 */
package com.dalralix.virtualrace.API.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class RunUploadModel {
    public Long id;

    @SerializedName("start_time")
    public Date startTime;
    @SerializedName("end_time")
    public Date endTime;

    /**
     * Boxed, so it stays null, and Gson leaves it out, when the run has no positive step count.
     */
    public Long steps;
    /**
     * Whole meters, truncated from the run's total distance.
     */
    public Long distance;
    /**
     * Sent as audio_clips and holds only scene clips; music tracks go in tracks.
     */
    @SerializedName("audio_clips")
    public List<RunUploadModel$AudioEvent> audioEvents;

    @SerializedName("is_public")
    public boolean isPublic;

    @SerializedName("is_anonymous")
    public boolean isAnonymous = false;

    public RunUploadModel$RunRoute route;


    public String mission;

    public List<RunUploadModel$Pause> pauses;
    public List<RunUploadModel$MusicTrack> tracks;
}
