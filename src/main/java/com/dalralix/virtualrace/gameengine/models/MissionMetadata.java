package com.dalralix.virtualrace.gameengine.models;

import android.support.annotation.Nullable;

import com.dalralix.coreutils.prerequisites.Prerequisites;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionMetadataScript;

/**
 * Model of a mission's metadata.
 */
public class MissionMetadata {

    private final String title;
    private final String playerCode;
    private final String playerShortCode;
    @Nullable
    private final Prerequisites prerequisites;
    @Nullable
    private final Prerequisites authPrerequisites;
    private final String teaser;
    @Nullable
    private final String shareText;
    @Nullable
    private final String summary;
    private final String lengthName;
    /**
     * Copies every value from the script once. The two prerequisite sets are built here, not on
     * each get call.
     */
    public MissionMetadata(MissionMetadataScript script) {
        title = script.getTitle();
        playerCode = script.getPlayerCode();
        playerShortCode = script.getPlayerShortCode();
        teaser = script.getTeaser();
        lengthName = script.getLengthName();
        // An empty summary counts as missing, like null. The non-spoiler summary is used instead,
        // and it may itself be null.
        String temp = script.getSummary();
        if (temp == null || temp.isEmpty()) {
            summary = script.getNonSpoilerSummary();
        } else {
            summary = temp;
        }
        // An empty share text is stored as null, so callers only need a null check to tell that
        // there is nothing to share.
        temp = script.getShareText();
        if (temp == null || temp.isEmpty()) {
            shareText = null;
        } else {
            shareText = temp;
        }

        // A missing prerequisites block gives null, not an empty Prerequisites. Callers must
        // handle null rather than rely on an empty set.
        if (script.getPrerequisites() != null) {
            prerequisites = PrerequisitesFactory.createPrerequisite(script.getPrerequisites());
        } else {
            prerequisites = null;
        }

        // Authorisation prerequisites follow the same rule: null when the script has no such
        // block.
        if (script.getAuthorisationPrerequisites() != null) {
            authPrerequisites = PrerequisitesFactory.createPrerequisite(script.getAuthorisationPrerequisites());
        } else {
            authPrerequisites = null;
        }
    }

    /**
     * Gets the title of the mission, as initially provided by the mission script.
     * @return a String containing the mission's title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Gets the player code of the mission, as initially provided by the mission script.
     */
    public String getPlayerCode() {
        return playerCode;
    }

    /**
     * Gets the player's code for a mission, but shortened.
     * @return a String containing the shortened version of the player code.
     */
    public String getPlayerShortCode() {
        return playerShortCode;
    }

    /**
     * Gets the pre-requisites required in order for a mission to be available.
     */
    @Nullable
    public Prerequisites getPrerequisites() {
        return prerequisites;
    }

    /**
     * Returns null when the script has no authorisation prerequisites block.
     */
    @Nullable
    public Prerequisites getAuthPrerequisites() {
        return authPrerequisites;
    }

    /**
     * Gets a teaser text for the mission.
     * @return a String containing the mission's teaser.
     */
    public String getTeaser() {
        return teaser;
    }

    /**
     * Gets the text that should be presented to the player when sharing the mission, or null if none is given.
     */
    @Nullable
    public String getShareText() {
        return shareText;
    }

    /**
     * Gets the summary of the mission's story, falling back to the non-spoiler summary when none is given.
     */
    @Nullable
    public String getSummary() {
        return summary;
    }

    /**
     * Gets the length name that represents the length rating of the mission.
     */
    public String getLengthName() {
        return lengthName;
    }

}
