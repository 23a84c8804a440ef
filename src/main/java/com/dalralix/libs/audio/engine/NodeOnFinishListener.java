package com.dalralix.libs.audio.engine;

/**
 * A listener that you can use to be [[notified]] when your [[AudioNode]] has been marked as [[FINISHED]].
 */
public interface NodeOnFinishListener {
  /**
   * Called after the engine has been told the node finished.
   */
  void onFinish();
}
