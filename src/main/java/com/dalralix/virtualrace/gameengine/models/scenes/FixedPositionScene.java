/*
 * Abstract titled scene that adds a numeric cue: a single double that each subclass takes from its
 * scene script to say at which point it plays.
 */
package com.dalralix.virtualrace.gameengine.models.scenes;

import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;
import com.dalralix.virtualrace.gameengine.models.scripts.SceneScript;

public abstract class FixedPositionScene extends TitledScene {

    public FixedPositionScene(SceneScript scene, DocumentBundle<MissionScript> missionGamePack) {
        super(scene, missionGamePack);
    }

    public abstract double getCue();
}
