/*
 * Lays story scenes out one after another on a time or distance axis, with a fixed gap between
 * consecutive scenes. The mapper from getMapper keeps state: each call places the scene at the
 * current progression, plus the gap from the second scene on, then advances by the scene's audio
 * length converted to T. Scenes must therefore be mapped once each, in playback order.
 */
package com.dalralix.virtualrace.gameengine.clipproviders;

import android.support.annotation.Nullable;

import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.virtualrace.gameengine.models.scenes.StoryScene;

import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.runevents.RunEventPrompt;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.Span;
import dalralix.com.runengine2.utils.TimeSpan;

public class FixedGapClipListItemGenerator<T extends Span> {

    final T gap;
    final T leeway;
    final Mapper<TimeSpan, T> conversionFactor;

    /**
     * progression is the running end position; lastGappedProgression is the cue given to the scene
     * being mapped and equals the start position for the first scene.
     */
    T progression;
    T lastGappedProgression;

    public static FixedGapClipListItemGenerator<TimeSpan> getForTime(
            TimeSpan startProgression,
            TimeSpan gap) {

        // Leeway is 60% of the gap, truncated to a whole value: a 100-second gap gives 60.
        return new FixedGapClipListItemGenerator<>(
                startProgression,
                gap,
                new TimeSpan(gap.getTimeUnit(), (long) (gap.getValue() * 0.6)),
                new Mapper<TimeSpan, TimeSpan>() {
                    @Override
                    public TimeSpan map(TimeSpan timeSpan) {
                        return timeSpan;
                    }
                }
        );
    }

    public static FixedGapClipListItemGenerator<DistanceSpan> getForDistance(
            DistanceSpan initialProgression,
            DistanceSpan gap) {

        return new FixedGapClipListItemGenerator<>(
                initialProgression,
                gap,
                new DistanceSpan(gap.getDistanceUnit(), gap.getValue() * 0.6),
                new Mapper<TimeSpan, DistanceSpan>() {
                    @Override
                    public DistanceSpan map(TimeSpan timeSpan) {
                        // give a rough estimate of how many meters would make up the
                        // duration of the audio file
                        return new DistanceSpan(DistanceUnit.METERS,
                                timeSpan.getTimeUnit().toSeconds(timeSpan.getValue()) * 2.38);
                    }
                }
        );
    }

    @Nullable
    ClipType previousClipType = null;

    private FixedGapClipListItemGenerator(
            T initialProgression,
            T gap,
            T leeway,
            Mapper<TimeSpan, T> conversionFactor
    ) {
        this.progression = initialProgression;
        this.lastGappedProgression = initialProgression;
        this.gap = gap;
        this.leeway = leeway;
        this.conversionFactor = conversionFactor;
    }

    public Mapper<StoryScene, SceneQueueItem<T>> getMapper() {
        return new Mapper<StoryScene, SceneQueueItem<T>>() {
            @Override
            public SceneQueueItem<T> map(StoryScene scene) {

                // previousClipType is null only before the first call, and every call sets it to
                // NORMAL_SCENE, so the gap is added before every scene but the first.
                final boolean addGap = (previousClipType != null &&
                        previousClipType == ClipType.NORMAL_SCENE &&
                        ClipType.NORMAL_SCENE == ClipType.NORMAL_SCENE);

                if (addGap) {
                    progression = (T) progression.add(gap);
                    lastGappedProgression = progression;
                }

                // Distance example with start 0 m, gap 500 m and 30 s of audio each: the cues are
                // 0, 571.4 and 1142.8 m, and progression ends at 1214.2 m.
                final RunEventPrompt<T> containing = new RunEventPrompt<>(
                        (T) lastGappedProgression,
                        leeway,
                        RunEventPrompt.Priority.HIGH,
                        true);


                // Any fraction of a second is dropped before conversion.
                final TimeSpan audioDuration = new TimeSpan(TimeUnit.SECONDS, (long)scene.getAudioAsset().getDuration());
                progression = (T) progression.add(conversionFactor.map(audioDuration));

                previousClipType = ClipType.NORMAL_SCENE;

                return new SceneQueueItem<>(scene, containing);

            }
        };
    }


    /**
     * End of the last mapped scene's audio, or the start position if nothing has been mapped.
     */
    public T getProgression() {
        return progression;
    }
}
