/*
 * Descriptive data for a mission: title, player codes, teaser, summaries, length name, share text
 * and two prerequisite scripts. Most strings default to empty, while summary, share text and both
 * prerequisite fields start as null.
 */
package com.dalralix.virtualrace.gameengine.models.scripts;

import android.support.annotation.Nullable;

import com.dalralix.virtualrace.gameengine.models.PrerequisitesScript;

@SuppressWarnings({"unused","FieldCanBeLocal"})
public class MissionMetadataScript {
    String title = "";
    String playerShortCode = "";
    String playerCode = "";
    String teaser = "";
    String nonSpoilerSummary = "";
    String summary;
    String lengthName = "";
    String shareText;
    PrerequisitesScript prerequisites;
    PrerequisitesScript authorizationPrerequisites;

    // Joins the player code and the title with a space, so code A1 and title Escape give "A1
    // Escape".
    public String toString() {
        return this.playerCode + " " + this.title;
    }

    public String getTitle() {
        return title;
    }

    public String getPlayerShortCode() {
        return playerShortCode;
    }

    public String getPlayerCode() {
        return playerCode;
    }

    public String getTeaser() {
        return teaser;
    }

    public String getNonSpoilerSummary() {
        return nonSpoilerSummary;
    }

    @Nullable
    public String getSummary() {
        return summary;
    }

    public String getLengthName() {
        return lengthName;
    }

    @Nullable
    public String getShareText() {
        return shareText;
    }

    public PrerequisitesScript getPrerequisites() {
        return prerequisites;
    }

    // Returns the authorizationPrerequisites field, which is null unless set.
    public PrerequisitesScript getAuthorisationPrerequisites() {
        return authorizationPrerequisites;
    }

}
