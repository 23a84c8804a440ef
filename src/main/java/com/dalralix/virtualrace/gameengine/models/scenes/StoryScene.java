/*
 * Titled scene that also carries a player short code, a short post-completion summary and a
 * chase-trigger delay. All three are copied once from the scene script, after the superclass has
 * built the shared scene state.
 */
package com.dalralix.virtualrace.gameengine.models.scenes;

import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;
import com.dalralix.virtualrace.gameengine.models.scripts.SceneScript;

public class StoryScene extends TitledScene {

    private final String mPlayerShortCode;
    private final String mPostCompletionShortSummary;
    private final Double mTriggerChaseAfterDelay;

    public StoryScene(SceneScript scene, DocumentBundle<MissionScript> missionGamePack) {
        super(scene, missionGamePack);

        this.mPlayerShortCode = scene.getPlayerShortCode();
        this.mPostCompletionShortSummary = scene.getPostCompletionShortSummary();
        this.mTriggerChaseAfterDelay = scene.getTriggerChaseAfterDelay();
    }

    public String getPostCompletionShortSummary() {
        return mPostCompletionShortSummary;
    }

    /**
     * Overrides the base default of null, so a story scene reports whatever delay its script
     * holds, which is still null if the script sets none.
     */
    @Override
    public Double getTriggerChaseAfterDelay() {
        return mTriggerChaseAfterDelay;
    }

    public String getPlayerShortCode() {
        return mPlayerShortCode;
    }
}
