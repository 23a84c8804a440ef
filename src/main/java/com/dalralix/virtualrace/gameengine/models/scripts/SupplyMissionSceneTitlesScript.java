/*
 * Pre- and post-completion titles for the briefing, update and success clips of a supply mission;
 * all are public and start as null.
 */
package com.dalralix.virtualrace.gameengine.models.scripts;

public class SupplyMissionSceneTitlesScript {
    public String briefingClipPreCompletionTitle;
    public String updateClipPreCompletionTitle;
    public String successClipPreCompletionTitle;

    public String successClipPostCompletionTitle;
    public String updateClipPostCompletionTitle;
    public String briefingClipPostCompletionTitle;
}
