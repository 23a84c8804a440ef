/*
 * Fixed-position scene cued by distance: the constructor copies the script's play-at-distance
 * value, and getCue returns it unchanged.
 */
package com.dalralix.virtualrace.gameengine.models.scenes;

import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;
import com.dalralix.virtualrace.gameengine.models.scripts.SceneScript;

public class RaceScene extends FixedPositionScene {

    private final double mPlayAtDistance;

    public RaceScene(SceneScript scene, DocumentBundle<MissionScript> missionGamePack) {
        super(scene, missionGamePack);

        // The script value is a boxed Double, so a script without it throws NullPointerException
        // here when it is unboxed.
        this.mPlayAtDistance = scene.getPlayAtDistance();
    }

    @Override
    public double getCue() {
        return mPlayAtDistance;
    }

}
