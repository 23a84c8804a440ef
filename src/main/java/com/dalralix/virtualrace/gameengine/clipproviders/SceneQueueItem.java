/*
 * Pairs one scene with its run-event prompt, which holds the scene's cue and leeway; toString
 * shows the scene identifier and the prompt.
 */
package com.dalralix.virtualrace.gameengine.clipproviders;

import com.dalralix.virtualrace.gameengine.models.scenes.ZombieScene;

import dalralix.com.runengine2.runevents.RunEventPrompt;
import dalralix.com.runengine2.utils.Span;

public class SceneQueueItem<T extends Span> {

  private final ZombieScene mScene;

  private final RunEventPrompt<T> mPrompt;

  public SceneQueueItem(ZombieScene clip, RunEventPrompt<T> prompt) {
    this.mScene = clip;
    this.mPrompt = prompt;
  }

  public ZombieScene getScene() {
    return mScene;
  }

  public RunEventPrompt<T> getPrompt() {
    return mPrompt;
  }

  @Override
  public String toString() {
    return "<" + mScene.getIdentifier() + " @ " + mPrompt.toString() + ">";
  }
}
