/*
 * Plain holder of titles for each kind of interval-training clip; all fields are public and start
 * as null.
 */
package com.dalralix.virtualrace.gameengine.models.scripts;

public class IntervalTrainingSceneTitlesScript {
    public String breakClipTitle;
    public String killClipTitle;
    public String fastPrepClipTitle;
    public String slowPrepClipTitle;
    public String continueClipTitle;
    public String departClipTitle;

    public String jonesIntroClipTitle;
    public String storyOutroClipTitle;
    public String jonesOutroClipTitle;
}
