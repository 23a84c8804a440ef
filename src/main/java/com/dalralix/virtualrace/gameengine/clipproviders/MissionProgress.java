/*
 * Read-only record of a player's progress through one mission.
 */
package com.dalralix.virtualrace.gameengine.clipproviders;

import java.util.List;

public interface MissionProgress {
    String getMissionIdentifier();
    /**
     * The story sequence calls contains on this list directly, so a non-null progress must return
     * a non-null list; the cued generator treats null as nothing played.
     */
    List<String> getPlayedSceneIdentifiers();
    List<String> getCompletedSceneIdentifiers();
    boolean hasEverCompleted();
    boolean hasEverPlayed();
    int getTimesCompleted();
    String getStartDecision();
}
