/*
 * Builds a resumable SceneQueue from scenes placed at fixed cues. generate keeps the scenes that
 * pass the evaluator, skips the leading run already played, and gives each remaining scene a
 * high-priority prompt at its cue from cueMapper. When resuming, each cue is shifted back by the
 * first remaining cue, so positions restart at zero. The queue also carries the resume index and
 * the count of valid scenes.
 */
package com.dalralix.virtualrace.gameengine.clipproviders;

import com.dalralix.coreutils.Dlog;
import com.dalralix.coreutils.MapperUtils;
import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator;
import com.dalralix.virtualrace.gameengine.models.scenes.FixedPositionScene;

import java.util.ArrayList;
import java.util.List;

import dalralix.com.runengine2.runevents.RunEventPrompt;
import dalralix.com.runengine2.utils.Span;

public class CuedSceneListGenerator<T extends Span, SceneType extends FixedPositionScene> {

  private static boolean DLOG = false;

  /**
   * clipLeeway goes into every prompt; zero is the offset used when starting from the first scene.
   */
  final T clipLeeway;
  private final T zero;
  final Mapper<SceneType, T> cueMapper;

  public CuedSceneListGenerator(
    T clipLeeway, T zero, Mapper<SceneType, T> cueMapper) {
    this.clipLeeway = clipLeeway;
    this.zero = zero;
    this.cueMapper = cueMapper;
  }

  public SceneQueue<T> generate(MissionProgress missionProgress, List<SceneType> scenes, PrerequisitesEvaluator evaluator) {
    List<String> playedSceneIdentifiers = missionProgress.getPlayedSceneIdentifiers();

    // Keeps the scenes that pass the evaluator; the loop below counts over and reads from this
    // list.
    List<SceneType> validScenes = MapperUtils.map(scenes, evaluator, new Mapper<SceneType, SceneType>() {
      @Override
      public SceneType map(SceneType fixedPositionScene) {
        return fixedPositionScene;
      }
    });

    final List<SceneType> availableScenes = new ArrayList<>();

    // Finds the first valid scene not yet played and takes it with everything after it, even later
    // scenes already played. With valid A, B, C, D and A, B played, available is C, D; if all were
    // played it stays empty.
    for (int i = 0; i < validScenes.size(); i++) {

      // get the current scene, and break when we get to it.
      SceneType currentClip = validScenes.get(i);

      if (playedSceneIdentifiers == null || !playedSceneIdentifiers.contains(currentClip.getIdentifier())) {
        availableScenes.addAll(validScenes.subList(i, validScenes.size()));
        break;
      }
    }

    final int totalValidSceneCount = validScenes.size();
    // Number of skipped leading scenes: 4 valid minus 2 available gives 2, and all played gives 4.
    final int startIndex = totalValidSceneCount - availableScenes.size();

    final Span offset;
    // Only when resuming mid-list: if C is cued at 1500 m and D at 2400 m, offset is 1500 m and
    // the prompts land at 0 and 900 m.
    if (startIndex > 0 && !availableScenes.isEmpty()) {
      // Get the adjustment to be made for the first available clip cue
      offset = cueMapper.map(availableScenes.get(0));
      Dlog.d(this, "resuming race mission: offsetting distances by " + offset);
    } else {
      offset = zero;
    }

    // Null if no scene is available, e.g. every scene already played.
    final SceneType scene = availableScenes.isEmpty() ? null : availableScenes.get(availableScenes.size() - 1);

    List<SceneQueueItem<T>> queuedClipList = MapperUtils.map(availableScenes, new Mapper<SceneType, SceneQueueItem<T>>() {
      @Override
      public SceneQueueItem<T> map(SceneType fixedPositionScene) {

        final boolean isLastClip = fixedPositionScene.equals(scene);

        T cue = cueMapper.map(fixedPositionScene);

        RunEventPrompt<T> prompt = new RunEventPrompt<>(
          (T) cue.minus(offset),
          (T) clipLeeway,
          RunEventPrompt.Priority.HIGH,
          true);

        return new SceneQueueItem<>(fixedPositionScene, prompt);
      }
    });

    return new SceneQueue<>(queuedClipList, startIndex, totalValidSceneCount);
  }
}
