/*
 * Top-level mission document: a Script subclass that holds type info, metadata and the scene lists
 * for each mission kind. These include plain scenes, supply briefing, update and success scenes,
 * and interval-training instructions, intros, outros and kill scenes. Getters return the fields as
 * stored, with no copying or defaults, so any list that is not filled in is null and callers must
 * check. Only typeInfo, metadata and kernel start with values.
 */
package com.dalralix.virtualrace.gameengine.models.scripts;

import com.dalralix.virtualrace.gameengine.models.documents.Script;

import java.util.List;

@SuppressWarnings({"FieldCanBeLocal"})
public class MissionScript extends Script {
    // Initialized so that getTypeInfo, getMetadata and toString, which reads metadata, neither
    // return null nor throw on a mission lacking these sections, unless a null is assigned.
    MissionTypeInfoScript typeInfo = new MissionTypeInfoScript();
    MissionMetadataScript metadata = new MissionMetadataScript();
    // Every field from here down starts as null, and its getter passes that null through.
    StoryMissionAuxilaryScenesScript auxilaryScenes;
    List<StoryDecisionScript> decisions;

    List<SceneScript> scenes;
    // Pickup table info and supply-mission clip titles; both are null until set.
    MissionPickupTableScript pickupInfo;
    SupplyMissionSceneTitlesScript supplySceneTitles;
    // Scene lists for supply missions: briefing, update and success.
    List<SceneScript> briefingScenes;
    List<SceneScript> updateScenes;
    List<SceneScript> successScenes;

    // Interval-training section: a titles object plus one scene list per clip kind.
    IntervalTrainingSceneTitlesScript intervalTrainingSceneTitles;
    List<SceneScript> walkInstructions;
    List<SceneScript> jogInstructions;
    List<SceneScript> runInstructions;
    List<SceneScript> halfWayThereUpdates;
    List<SceneScript> durationLeftUpdates;
    List<SceneScript> storyIntroScenes;
    List<SceneScript> jonesIntroScenes;
    List<SceneScript> departScenes;
    List<SceneScript> fastPrepScenes;
    List<SceneScript> slowPrepScenes;
    List<SceneScript> killScenes;
    List<SceneScript> killCountScenes;
    List<SceneScript> continueScenes;
    List<SceneScript> breakScenes;
    List<SceneScript> jonesOutroScenes;
    List<SceneScript> storyOutroScenes;
    List<SceneScript> randomChatScenes;

    // Default kernel string, returned by getKernel unless the field is reassigned.
    String kernel = "B,A,C";

    // Same format as MissionMetadataScript.toString, built from the metadata getters: the player
    // code, a space, then the title.
    @Override
    public String toString() {
        return metadata.getPlayerCode() + " " + metadata.getTitle();
    }

    public MissionTypeInfoScript getTypeInfo() {
        return typeInfo;
    }

    public MissionMetadataScript getMetadata() {
        return metadata;
    }

    public StoryMissionAuxilaryScenesScript getAuxilaryScenes() {
        return auxilaryScenes;
    }

    // Null until set, like every list getter below.
    public List<StoryDecisionScript> getDecisions() {
        return decisions;
    }

    public List<SceneScript> getScenes() {
        return scenes;
    }

    public MissionPickupTableScript getPickupInfo() {
        return pickupInfo;
    }

    public SupplyMissionSceneTitlesScript getSupplySceneTitles() {
        return supplySceneTitles;
    }

    public List<SceneScript> getBriefingScenes() {
        return briefingScenes;
    }

    public List<SceneScript> getUpdateScenes() {
        return updateScenes;
    }

    public List<SceneScript> getSuccessScenes() {
        return successScenes;
    }

    public IntervalTrainingSceneTitlesScript getIntervalTrainingSceneTitles() {
        return intervalTrainingSceneTitles;
    }

    public List<SceneScript> getWalkInstructions() {
        return walkInstructions;
    }

    public List<SceneScript> getJogInstructions() {
        return jogInstructions;
    }

    public List<SceneScript> getRunInstructions() {
        return runInstructions;
    }

    public List<SceneScript> getHalfWayThereUpdates() {
        return halfWayThereUpdates;
    }

    public List<SceneScript> getDurationLeftUpdates() {
        return durationLeftUpdates;
    }

    public List<SceneScript> getStoryIntroScenes() {
        return storyIntroScenes;
    }

    public List<SceneScript> getJonesIntroScenes() {
        return jonesIntroScenes;
    }

    public List<SceneScript> getDepartScenes() {
        return departScenes;
    }

    public List<SceneScript> getFastPrepScenes() {
        return fastPrepScenes;
    }

    public List<SceneScript> getSlowPrepScenes() {
        return slowPrepScenes;
    }

    public List<SceneScript> getKillScenes() {
        return killScenes;
    }

    public List<SceneScript> getKillCountScenes() {
        return killCountScenes;
    }

    public List<SceneScript> getContinueScenes() {
        return continueScenes;
    }

    public List<SceneScript> getBreakScenes() {
        return breakScenes;
    }

    public List<SceneScript> getJonesOutroScenes() {
        return jonesOutroScenes;
    }

    public List<SceneScript> getStoryOutroScenes() {
        return storyOutroScenes;
    }

    public List<SceneScript> getRandomChatScenes() {
        return randomChatScenes;
    }

    // Fixed titles that ignore the mission's fields, so every mission returns the same two
    // strings.
    public String getPreviouslyOnTitle() {
        return "PREVIOUSLY";
    }

    public String getNextOnTitle() {
        return "NEXT";
    }

    public String getKernel() {
        return kernel;
    }

}
