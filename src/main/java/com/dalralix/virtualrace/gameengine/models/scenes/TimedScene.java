/*
 * Fixed-position scene cued by time: the constructor copies the script's play-at-time value, and
 * getCue returns it.
 */
package com.dalralix.virtualrace.gameengine.models.scenes;

import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;
import com.dalralix.virtualrace.gameengine.models.scripts.SceneScript;

public class TimedScene extends FixedPositionScene {

    private final double mPlayAtTime;

    public TimedScene(SceneScript scene, DocumentBundle<MissionScript> missionGamePack) {
        super(scene, missionGamePack);

        // The script field is a primitive that defaults to 0.0, so a script without it cues the
        // scene at zero.
        this.mPlayAtTime = scene.getPlayAtTime();
    }

    @Override
    public double getCue() {
        return mPlayAtTime;
    }

}
