/*
 * Two audio entries for a story mission, previously-on and next-on, each starting as a default
 * AudioAssetScript.
 */
package com.dalralix.virtualrace.gameengine.models.scripts;

@SuppressWarnings({"unused","FieldCanBeLocal"})
public class StoryMissionAuxilaryScenesScript {
    public AudioAssetScript previouslyOnScene = new AudioAssetScript();
    public AudioAssetScript nextOnScene = new AudioAssetScript();
}
