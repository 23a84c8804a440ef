/*
 * Adds the two completion titles to the common scene state built by ZombieScene, copying both from
 * the scene script at construction.
 */
package com.dalralix.virtualrace.gameengine.models.scenes;

import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;
import com.dalralix.virtualrace.gameengine.models.scripts.SceneScript;

public class TitledScene extends ZombieScene {
    private final String mPreCompletionTitle;
    private final String mPostCompletionTitle;

    public TitledScene(SceneScript scene, DocumentBundle<MissionScript> missionGamePack) {
        super(scene, missionGamePack);
        // Script titles default to empty strings, so these are null only if the script field holds
        // null.
        this.mPreCompletionTitle = scene.getPreCompletionTitle();
        this.mPostCompletionTitle = scene.getPostCompletionTitle();
    }

    public String getPreCompletionTitle() {
        return mPreCompletionTitle;
    }

    public String getPostCompletionTitle() {
        return mPostCompletionTitle;
    }

}
