/*
 * Progress for a mission that has never been played.
 */
package com.dalralix.virtualrace.gameengine.clipproviders;

import java.util.Collections;
import java.util.List;

/**
 * Returns only empty defaults: null identifiers and completed list, no played scenes, false flags
 * and zero.
 */
public class MissionProgressImpl implements MissionProgress {
    @Override
    public String getMissionIdentifier() {
        return null;
    }

    @Override
    public List<String> getPlayedSceneIdentifiers() {
        // An empty list rather than null, so both scene generators treat every scene as unplayed
        // and start at index 0.
        return Collections.emptyList();
    }

    @Override
    public List<String> getCompletedSceneIdentifiers() {
        // Null rather than empty, so callers reading the completed list must check for null.
        return null;
    }

    @Override
    public boolean hasEverCompleted() {
        return false;
    }

    @Override
    public boolean hasEverPlayed() {
        return false;
    }

    @Override
    public int getTimesCompleted() {
        return 0;
    }

    @Override
    public String getStartDecision() {
        return null;
    }
}
