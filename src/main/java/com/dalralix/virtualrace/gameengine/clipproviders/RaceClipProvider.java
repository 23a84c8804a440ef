/*
 * Supplies a race's scenes as a distance-based queue: each scene's cue is read as meters and
 * passed through CuedSceneListGenerator once, at construction, with mission progress deciding
 * where to resume.
 */
package com.dalralix.virtualrace.gameengine.clipproviders;

import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.coreutils.prerequisites.PrerequisitesEvaluator;
import com.dalralix.virtualrace.gameengine.models.detail.RaceDetails;
import com.dalralix.virtualrace.gameengine.models.scenes.RaceScene;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;

public class RaceClipProvider implements SceneProvider<DistanceSpan> {

  /**
   * Evaluates to zero meters, so race prompts get no leeway.
   */
  private static final DistanceSpan CLIP_LEEWAY = new DistanceSpan(DistanceUnit.METERS, 0 * 0.9);
  private static final DistanceSpan CLIP_ZERO = new DistanceSpan(DistanceUnit.METERS, 0);

  private final SceneQueue<DistanceSpan> clipQueue;

  public RaceClipProvider(MissionProgress missionProgress, RaceDetails raceDetails, PrerequisitesEvaluator evaluator) {

    CuedSceneListGenerator<DistanceSpan, RaceScene> generator = new CuedSceneListGenerator<>(
      CLIP_LEEWAY,
      CLIP_ZERO,
      new Mapper<RaceScene, DistanceSpan>() {
        @Override
        public DistanceSpan map(RaceScene raceScene) {
          return new DistanceSpan(DistanceUnit.METERS, raceScene.getCue());
        }
      });

    // The queue is built once here, and getSceneQueue returns this same instance every time.
    this.clipQueue = generator.generate(missionProgress, raceDetails.getScenes(), evaluator);
  }

  @Override
  public SceneQueue<DistanceSpan> getSceneQueue() {
    return clipQueue;
  }
}
