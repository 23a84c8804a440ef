/*
 * Turns a boolean observable into a pause node in the shared engine: true queues an EmptyAudioNode
 * with PAUSE_LOWER layering at the PAUSE group level of 100, and false finishes it. When
 * allowExternal is set, the external audio level is raised to the override level on pause and
 * reset to the baseline on unpause. mPauseNode holds at most one live pause node. onStop finishes
 * that node and disposes the subscription, after which no further values are handled.
 */
package com.dalralix.libs.audio.engine;

import android.util.Log;

import com.dalralix.libs.audio.engine.nodes.EmptyAudioNode;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PauseNodeController {
  AudioNode mPauseNode;
  private final Disposable mPauseHandle;
  private final boolean mAllowExternal;

  public PauseNodeController(Observable<Boolean> shouldPauseObservable, final boolean allowExternal) {
    mAllowExternal = allowExternal;
    mPauseHandle = shouldPauseObservable.subscribe(new Consumer<Boolean>() {
      @Override
      public void accept(Boolean shouldPause) throws Exception {
        if (shouldPause) {
          if (allowExternal) {
            AudioEngine.getInstance().setExternalAudioLevel(AudioNode.GROUP.EXTERNAL_LEVEL_OVERRIDE.getLevel());
          }
          // A second true without a false in between finishes the old node first, so only one
          // pause node is ever queued.
          if (mPauseNode != null) {
            Log.e(this.getClass().getSimpleName(), "pause called again without clearing!  This shouldn't happen!");
            mPauseNode.finish();
          }
          // A fresh node is needed each time because configureNodeByGroup calls setLevel, which
          // only works on a node still INITIALISING.
          mPauseNode = new EmptyAudioNode(false);
          mPauseNode.setLayeringMode(AudioNode.LAYERING_MODE.PAUSE_LOWER);
          mPauseNode.configureNodeByGroup(AudioNode.GROUP.PAUSE);

          AudioEngine.getInstance().queueNode(mPauseNode);
        } else  /* should unpause */ {
          if (allowExternal) {
            AudioEngine.getInstance().setExternalAudioLevel(AudioNode.GROUP.EXTERNAL_LEVEL_BASELINE.getLevel());
          }
          //Only clear the node if  we actually had one queued.
          if (mPauseNode != null) {
            mPauseNode.finish();
            mPauseNode = null;
          }
        }
      }
    });
  }

  /**
   * Call in onStop() of the appropriate lifecycle.
   */
  public void onStop() {
    // The external level is reset only when a pause node is live, which matches the case where
    // pausing raised it.
    if (mPauseNode != null) {
      if (mAllowExternal) {
        AudioEngine.getInstance().setExternalAudioLevel(AudioNode.GROUP.EXTERNAL_LEVEL_BASELINE.getLevel());
      }
      mPauseNode.finish();
      mPauseNode = null;
    }
    if (mPauseHandle != null) {
      mPauseHandle.dispose();
    }
  }
}
