/*
 * Raw description of one scene as read by the scene classes: identifier, audio, titles, pickups,
 * chase delay, ordering and kernel fields, cue values and prerequisites. Titles and summary
 * default to empty and playAtTime to 0.0. Every other field starts as null, and the boxed numeric
 * fields stay null until set, so callers must check them before unboxing.
 */
package com.dalralix.virtualrace.gameengine.models.scripts;

import com.dalralix.virtualrace.gameengine.models.PrerequisitesScript;

import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class SceneScript {
    String identifier;
    String playerShortCode;
    AudioAssetScript audio;
    String preCompletionTitle = "";
    String postCompletionTitle = "";
    String postCompletionShortSummary = "";
    List<ScriptedArtefactPickupScript> artefactPickups;
    List<ScriptedSupplyPickupScript> supplyPickups;
    String pickupTable;
    // Null means no chase-trigger delay; StoryScene passes it through unchanged.
    Double triggerChaseAfterDelay;
    Integer seq;
    String slice;
    String kernel;
    Boolean completesMission;
    Double playAtDistance;
    Double playAtDistanceInEncounter;
    Integer killCount;
    Double activityDuration;
    Double duration;
    PrerequisitesScript prerequisites;
    // Primitive, unlike the boxed cue playAtDistance, so TimedScene always gets a number, zero by
    // default.
    double playAtTime = 0.0;

    // Returns the raw identifier, which is null when unset.
    @Override
    public String toString() {
        return identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getPlayerShortCode() {
        return playerShortCode;
    }

    public AudioAssetScript getAudio() {
        return audio;
    }

    public String getPreCompletionTitle() {
        return preCompletionTitle;
    }

    public String getPostCompletionTitle() {
        return postCompletionTitle;
    }

    public String getPostCompletionShortSummary() {
        return postCompletionShortSummary;
    }

    public List<ScriptedArtefactPickupScript> getArtefactPickups() {
        return artefactPickups;
    }

    public List<ScriptedSupplyPickupScript> getSupplyPickups() {
        return supplyPickups;
    }

    public String getPickupTable() {
        return pickupTable;
    }

    public Double getTriggerChaseAfterDelay() {
        return triggerChaseAfterDelay;
    }

    // Exposes the seq field under a longer name.
    public Integer getSequenceNumber() {
        return seq;
    }

    public String getSlice() {
        return slice;
    }

    public String getKernel() {
        return kernel;
    }

    public Boolean getCompletesMission() {
        return completesMission;
    }

    public Double getPlayAtDistanceInEncounter() {
        return playAtDistanceInEncounter;
    }

    // Boxed; RaceScene unboxes this value, so it must be set for race scenes.
    public Double getPlayAtDistance() {
        return playAtDistance;
    }

    public Integer getKillCount() {
        return killCount;
    }

    public Double getActivityDuration() {
        return activityDuration;
    }

    public Double getDuration() {
        return duration;
    }

    public PrerequisitesScript getPrerequisites() {
        return prerequisites;
    }

    public double getPlayAtTime() {
        return playAtTime;
    }

}
