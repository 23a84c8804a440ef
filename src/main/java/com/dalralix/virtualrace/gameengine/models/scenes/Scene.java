/*
 * Read-only contract for a scene: its identifier, prerequisites, audio asset, an optional
 * chase-trigger delay and its pickups.
 */
package com.dalralix.virtualrace.gameengine.models.scenes;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalralix.coreutils.prerequisites.PrerequisiteProvider;
import com.dalralix.coreutils.prerequisites.Prerequisites;
import com.dalralix.virtualrace.audio.AudioAsset;
import com.dalralix.virtualrace.gameengine.models.collectable.ScriptedCollectable;

import java.util.List;

public interface Scene extends PrerequisiteProvider {
    String getIdentifier();

    Prerequisites getPrerequisites();

    AudioAsset getAudioAsset();

    /**
     * Null means the scene sets no chase-trigger delay.
     */
    @Nullable
    Double getTriggerChaseAfterDelay();

    /**
     * Never null; a scene with no pickups returns an empty list.
     */
    @NonNull
    List<ScriptedCollectable> getPickups();
}
