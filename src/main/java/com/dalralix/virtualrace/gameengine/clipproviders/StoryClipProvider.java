/*
 * Builds a story's scene queue: StorySequenceProvider picks the remaining valid scenes, the
 * caller's FixedGapClipListItemGenerator places them in order, and the queue records the resume
 * index and the total valid count.
 */
package com.dalralix.virtualrace.gameengine.clipproviders;

import com.dalralix.coreutils.MapperUtils;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator;
import com.dalralix.virtualrace.gameengine.models.detail.StoryDetails;
import com.dalralix.virtualrace.gameengine.models.scenes.StoryScene;

import java.util.List;

import dalralix.com.runengine2.utils.Span;

public class StoryClipProvider<T extends Span> implements SceneProvider<T> {

    private final String TAG = getClass().getSimpleName();

    private final SceneQueue<T> clipQueue;

    public StoryClipProvider(
            MissionProgress missionProgress,
            StoryDetails storyDetails,
            PrerequisitesEvaluator sceneEvaluator,
            FixedGapClipListItemGenerator<T> generator) {

        StorySequenceProvider storySequenceProvider = new StorySequenceProvider(missionProgress, storyDetails, sceneEvaluator);

        final List<StoryScene> sequence = storySequenceProvider.getSequence();

        // The generator's mapper keeps its progression between calls, so a generator shared across
        // providers continues from where its last mapping ended rather than from its start.
        final List<SceneQueueItem<T>> map =
                MapperUtils.map(sequence, generator.getMapper());

        this.clipQueue = new SceneQueue<>(map, storySequenceProvider.getStartIndex(), storySequenceProvider.getTotalValidSceneCount());
    }

    @Override
    public SceneQueue<T> getSceneQueue() {
        return clipQueue;
    }
}
