/*
 * An abstract playback unit that the engine moves through a fixed lifecycle: INITIALISING, then
 * QUEUED in onMoveToEngine, PREPARING in shouldPrepare, READY when the subclass calls didPrepare,
 * then PLAYING, possibly PAUSED and back, and finally FINISHED through didFinish. Each
 * package-private should* method checks the current state, updates the state before calling the
 * matching abstract hook, and only logs an error when the state is wrong. Level, group, queue
 * groups and queue-if-blocked are read by the Instructor to decide what to prepare, start, pause
 * or interrupt. On finishing, the node reports to the engine and then to an optional listener.
 */
package com.dalralix.libs.audio.engine;

import android.support.annotation.Nullable;
import android.util.Log;

import com.dalralix.coreutils.MapperUtils;
import com.dalralix.coreutils.observable.Mapper;

import java.util.Arrays;
import java.util.List;

public abstract class AudioNode {
  protected boolean DLOG = false;
  @SuppressWarnings("WeakerAccess")
  public static final String TAG = "AudioNode";
  /**
   * Null until onMoveToEngine runs; didPrepare uses it without a null check, so a subclass must
   * only call didPrepare on a node that was handed to an engine.
   */
  protected AudioEngine mAudioEngine;
  protected LAYERING_MODE mLayeringMode = LAYERING_MODE.ALLOW_LOWER;
  protected boolean mQueueIfBlocked;
  protected List<String> mQueueForGroups;
  protected STATE mState = STATE.INITIALISING;
  protected String mName;
  protected boolean mDucked;
  protected int mLevel;
  protected String mGroup;
  /**
   * Set by the first real ducking change or the first play; while false, shouldPlay calls unduck
   * so the subclass hook hears the starting volume exactly once.
   */
  boolean mHasAdjustedDuckingOnce;
  @Nullable
  private NodeOnFinishListener mOnFinishedListener;

  @SuppressWarnings("SameParameterValue")
  public void setLogging(boolean shouldLog) {
    DLOG = shouldLog;
  }

  // Node Identification-------------------------------------------------------------------------------------------------------------------------------------

  public void setName(String name) {
    mName = name;
  }

  public String getName() {
    return mName;
  }

  // Node State----------------------------------------------------------------------------------------------------------------------------------------------
  private void setState(STATE state) {
    if (mState != state) {
      mState = state;
    }
  }

  public STATE getState() {
    return mState;
  }

  // Node Level/ Grouping------------------------------------------------------------------------------------------------------------------------------------

  public void setLevel(int level) {
    // The level is frozen once the node leaves INITIALISING, because the Instructor sorts nodes by
    // level on every pass.
    if (mState != STATE.INITIALISING) {
      throw new RuntimeException(String.format("Performed illegal operation on audio node %s. The operation is only allowed before adding the node to the engine.",
          mName));
    }
    mLevel = level;
  }

  public int getLevel() {
    return mLevel;
  }

  public void setQueueForGroups(List<String> stateGroups) {
    mQueueForGroups = stateGroups;
  }

  public List<String> getQueueForGroups() {
    return mQueueForGroups;
  }

  public void setGroup(String group) {
    mGroup = group;
  }

  public String getGroup() {
    return mGroup;
  }

  // Node Ducking--------------------------------------------------------------------------------------------------------------------------------------------

  public void setDucked(boolean shouldDuck) {
    // Only a real change reaches the hooks, so calling setDucked(true) twice calls duck() once.
    if (mDucked != shouldDuck) {
      mDucked = shouldDuck;
      if (shouldDuck) {
        duck();
      } else {
        unduck();
      }
      mHasAdjustedDuckingOnce = true;
    }
  }

  public boolean isDucked() {
    return mDucked;
  }

  // Node Layering Mode--------------------------------------------------------------------------------------------------------------------------------------

  public void setLayeringMode(LAYERING_MODE layeringMode) {
    mLayeringMode = layeringMode;
  }

  public LAYERING_MODE getLayeringMode() {
    return mLayeringMode;
  }

  // Node Queue Mode-----------------------------------------------------------------------------------------------------------------------------------------

  public void setQueueIfBlocked(boolean queueIfBlocked) {
    mQueueIfBlocked = queueIfBlocked;
  }

  public boolean shouldQueueIfBlocked() {
    return mQueueIfBlocked;
  }

  // Session Locking-----------------------------------------------------------------------------------------------------------------------------------------

  public boolean needsActiveSession() {
    return true;
  }

  // Status Summaries
  public boolean isWaiting() {
    // READY and PAUSED also count as waiting, so the Instructor can pick a paused node as the next
    // one to start.
    return mState == STATE.INITIALISING || mState == STATE.QUEUED || mState == STATE.PAUSED || mState == STATE.PREPARING || mState == STATE.READY;
  }

  public boolean isPlaying() {
    return (mState == STATE.PLAYING);
  }

  public boolean isDone() {
    return (mState == STATE.INTERRUPTED || mState == STATE.FINISHED);
  }

  public boolean isPaused() {
    return (mState == STATE.PAUSED);
  }

  // Audio Engine Instruction Reactions----------------------------------------------------------------------------------------------------------------------
  // primary

  void onMoveToEngine(AudioEngine engine) {
    mAudioEngine = engine;
    // In any other state the engine reference is still stored, but the state does not change.
    if (mState == STATE.INITIALISING) {
      setState(STATE.QUEUED);
    } else {
      Log.e(TAG, "Not intialised, can't queue");
    }
  }

  void shouldPrepare() {
    if (DLOG) Log.d(TAG, "shouldPrepare() " + mName);
    if (mState == STATE.QUEUED) {
      setState(STATE.PREPARING);
      prepare();
    } else {
      Log.e(TAG, "Not queued, can't prepare");
    }
  }

  void shouldPlay() {
    if (DLOG) Log.d(TAG, "shouldPlay() " + mName);
    if (mState == STATE.READY) {
      // A node never ducked before playing gets an explicit unduck so its volume starts from a
      // known level.
      if (!mHasAdjustedDuckingOnce) {
        unduck();
      }
      mHasAdjustedDuckingOnce = true;
      setState(STATE.PLAYING);
      play();
    } else {
      Log.e(TAG, "Not queued, can't play");
    }
  }

  void shouldPause() {
    if (DLOG) Log.d(TAG, "shouldPause() " + mName);
    if (isPlaying()) {
      setState(STATE.PAUSED);
      pause();
    } else {
      Log.e(TAG, "Not playing, can't pause");
    }
  }

  void shouldResume() {
    if (DLOG) Log.d(TAG, "shouldResume() " + mName);
    if (isPaused()) {
      setState(STATE.PLAYING);
      resume();
    } else {
      Log.e(TAG, "Not paused, can't resume");
    }
  }

  void shouldInterrupt() {
    if (DLOG) Log.d(TAG, "shouldInterrupt() " + mName);

    // The state passes through INTERRUPTED, but didFinish immediately overwrites it with FINISHED.
    if (isPlaying() || isPaused()) {
      setState(STATE.INTERRUPTED);
      stop();
      didFinish();
    } else {
      Log.e(TAG, "Not playing/paused, can't interrupt");
    }
  }

  public void finish() {
    if (DLOG) Log.d(TAG, "finish() " + mName);
    // Unlike shouldInterrupt, this works from any state that is not done, including QUEUED, so
    // stop() can reach a node that never prepared; a second call does nothing because FINISHED
    // counts as done.
    if (!isDone()) {
      if (DLOG) Log.d(TAG, "> finishing");
      stop();
      didFinish();
    }
  }

  // secondary
  public void didPrepare() {
    if (DLOG) Log.d(TAG, "didPrepare() " + mName);
    // READY is set before the engine is told, so the engine sees the node as ready when it reacts.
    setState(STATE.READY);
    mAudioEngine.onNodePrepared(this);
  }

  protected void didFinish() {
    if (DLOG) Log.d(TAG, "didFinish() " + mName);
    setState(STATE.FINISHED);
    cleanUp();
    // finish can run on a node that was never queued, so the engine may still be null here.
    if (mAudioEngine != null) {
      mAudioEngine.onNodeFinished(this);
    }
    // The listener runs last, after cleanUp and after the engine has been notified.
    if (mOnFinishedListener != null) {
      mOnFinishedListener.onFinish();
    }
  }

  // Subclass responsibility---------------------------------------------------------------------------------------------------------------------------------
  /**
   * Prepares the node for playback.  When complete, must call didPrepare()
   */
  protected abstract void prepare();

  protected abstract void play();

  protected abstract void pause();

  protected abstract void resume();

  protected abstract void stop();

  protected abstract void duck();

  protected abstract void unduck();

  protected abstract void cleanUp();

  // Convenience---------------------------------------------------------------------------------------------------------------------------------------------
  @Override
  public String toString() {
    // For example, an unnamed queued node prints its class name followed by " <null> { mState =
    // QUEUED }".
    return getClass().getSimpleName() + " <" + (getName() == null ? "null" : getName()) + "> { mState = " + getFormattedState(mState) + " }";
  }

  static String getFormattedState(STATE mState) {
    return mState == null ? "null" : mState.toString();
  }

  /**
   * This calls setLevel, so it throws unless the node is still INITIALISING; GROUP.PAUSE, for
   * example, gives the group "Pause" and level 100.
   */
  public void configureNodeByGroup(GROUP group) {
    setGroup(group.getName());
    setLevel(group.getLevel());
  }

  public void queueNodeForTypes(GROUP... groups) {
    // Replaces the queue groups with the given groups' names; the Instructor holds this node back
    // while any of those names is an active group.
    setQueueForGroups(MapperUtils.map(Arrays.asList(groups), new Mapper<GROUP, String>() {
      @Override
      public String map(GROUP item) {
        return item.getName();
      }
    }));
  }

  public void setNodeOnFinishedListener(@Nullable NodeOnFinishListener onFinishedListener) {
    mOnFinishedListener = onFinishedListener;
  }

  public enum LAYERING_MODE {
    ALLOW_LOWER, DUCK_LOWER, PAUSE_LOWER, BLOCK_LOWER
  }

  public enum STATE {
    INITIALISING,
    QUEUED,
    PREPARING,
    READY,
    PLAYING,
    PAUSED,
    FINISHED,
    INTERRUPTED
  }

  /**
   * Each constant carries the level used for ordering; the comparator puts higher levels first, so
   * CLIP at 30 precedes MUSIC at 10.
   */
  public enum GROUP {
    EXTERNAL_LEVEL_BASELINE(0),
    SESSION_LOCK(1),
    MUSIC(10),
    AMBIENT(15),
    ANNOUNCEMENT(20),
    CLIP(30),
    PAUSE(100),
    EXTERNAL_LEVEL_OVERRIDE(200);

    private final int key;

    GROUP(int key) {
      this.key = key;
    }
    public final String getName() {
      String result;
      // EXTERNAL_LEVEL_BASELINE and EXTERNAL_LEVEL_OVERRIDE both map to "unknown", so their names
      // cannot tell them apart.
      switch (this) {
        case EXTERNAL_LEVEL_BASELINE:
          result = "unknown";
          break;
        case SESSION_LOCK:
          result = "SessionLock";
          break;
        case MUSIC:
          result = "Music";
          break;
        case AMBIENT:
          result = "Ambient";
          break;
        case ANNOUNCEMENT:
          result = "Announcement";
          break;
        case CLIP:
          result = "Clip";
          break;
        case PAUSE:
          result = "Pause";
          break;
        case EXTERNAL_LEVEL_OVERRIDE:
        default:
          result = "unknown";
          break;
      }
      return result;
    }

    public final int getLevel() {
      return key;
    }
  }

  public static final int LEVEL_MIN = -1000;

  public static final int LEVEL_MAX = 1000;
}
