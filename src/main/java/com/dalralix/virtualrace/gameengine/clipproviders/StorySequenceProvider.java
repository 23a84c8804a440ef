/*
 * Chooses which story scenes remain to play: scenes that pass the evaluator are kept in order, the
 * leading ones already played are skipped, and the rest form the sequence. It also records where
 * that sequence starts among the valid scenes and how many valid scenes there are, which the story
 * queue uses for display. Everything is computed once in the constructor.
 */
package com.dalralix.virtualrace.gameengine.clipproviders;

import android.support.annotation.Nullable;

import com.dalralix.coreutils.MapperUtils;
import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator;
import com.dalralix.virtualrace.gameengine.models.detail.StoryDetails;
import com.dalralix.virtualrace.gameengine.models.scenes.StoryScene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StorySequenceProvider {

    private final String TAG = getClass().getSimpleName();

    private final List<StoryScene> mSequence;

    private final int startIndex;
    private final int totalValidSceneCount;

    public StorySequenceProvider(@Nullable MissionProgress missionProgress,
                                 StoryDetails story,
                                 PrerequisitesEvaluator sceneEvaluator) {

        // A null progress counts as nothing played, so the whole valid list is used.
        final List<String> playedSceneIdentifiers = missionProgress == null ?
                Collections.<String>emptyList() :
                missionProgress.getPlayedSceneIdentifiers();

        final List<StoryScene> allScenes = story.getScenes();

        // Filtered by the evaluator, with each scene kept unchanged.
        final List<StoryScene> validScenes = MapperUtils.map(allScenes, sceneEvaluator, new Mapper<StoryScene, StoryScene>() {
            @Override
            public StoryScene map(StoryScene scene) {
                return scene;
            }
        });

        final List<StoryScene> availableScenes = new ArrayList<>();

        // Only the first unplayed scene matters: it and every later valid scene are taken, even
        // ones already played. Valid A, B, C with A played gives B, C and start index 1; if all
        // are played the sequence is empty and the start index is 3.
        for (int i = 0; i < validScenes.size(); i++) {

            // get the current scene, and break when we get to it.
            StoryScene storyScene = validScenes.get(i);
            if (!playedSceneIdentifiers.contains(storyScene.getIdentifier())) {
                // Takes scenes from the filtered list, so only scenes that passed the evaluator
                // are included.
                availableScenes.addAll(validScenes.subList(i, validScenes.size()));
                break;
            }
        }

        final int totalValidSceneCount = validScenes.size();

        this.totalValidSceneCount = totalValidSceneCount;

        // Position of the first remaining scene among the valid scenes.
        startIndex = totalValidSceneCount - availableScenes.size();

        mSequence = availableScenes;
    }

    public List<StoryScene> getSequence() {
        return mSequence;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getTotalValidSceneCount() {
        return totalValidSceneCount;
    }
}
