/*
 * Abstract base for scenes built from a scene script and the mission's document bundle. It copies
 * the identifier, builds the audio asset by resolving the script's file name through the bundle,
 * and converts the script prerequisites when present. It answers the rest of the Scene contract
 * with defaults, no chase-trigger delay and no pickups, which subclasses may override.
 */
package com.dalralix.virtualrace.gameengine.models.scenes;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalralix.coreutils.prerequisites.Prerequisites;
import com.dalralix.virtualrace.audio.AudioAsset;
import com.dalralix.virtualrace.gameengine.models.PrerequisitesFactory;
import com.dalralix.virtualrace.gameengine.models.collectable.ScriptedCollectable;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.AudioAssetScript;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;
import com.dalralix.virtualrace.gameengine.models.scripts.SceneScript;

import java.util.Collections;
import java.util.List;

public abstract class ZombieScene implements Scene {
    private final String mIdentifier;
    private final AudioAsset mAudioAsset;
    private Prerequisites prerequisites;

    public ZombieScene(SceneScript scene, DocumentBundle<MissionScript> missionGamePack) {
        this.mIdentifier = scene.getIdentifier();

        // A scene without audio falls back to a fresh AudioAssetScript with its default 0.0
        // duration and default file name, so the asset is always built and getResource is always
        // called.
        AudioAssetScript audioScript = scene.getAudio();
        if (audioScript == null) {
            audioScript = new AudioAssetScript();
        }

        this.mAudioAsset = new AudioAsset(audioScript.getDuration(), missionGamePack.getResource(audioScript.getFileName()));
        // Prerequisites stay null when the script has none.
        if (scene.getPrerequisites() != null) {
            this.prerequisites = PrerequisitesFactory.createPrerequisite(scene.getPrerequisites());
        }
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public AudioAsset getAudioAsset() {
        return mAudioAsset;
    }

    @Override
    public Prerequisites getPrerequisites() {
        return prerequisites;
    }

    @Override
    @Nullable
    public Double getTriggerChaseAfterDelay() {
        return null;
    }

    @Override
    @NonNull
    public List<ScriptedCollectable> getPickups() {
        return Collections.emptyList();
    }

}
