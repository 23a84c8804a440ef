/*
 * Holds the ordered scene items for a run, plus display indices for a resumed mission. queueOffset
 * shifts the numbering: getSize adds it to the list size, and getClipAtIndex subtracts it from the
 * requested index.
 */
package com.dalralix.virtualrace.gameengine.clipproviders;

import com.dalralix.coreutils.Dlog;

import java.util.List;

import dalralix.com.runengine2.utils.Span;

public class SceneQueue<T extends Span> {

  private static boolean DLOG = false;

  private List<SceneQueueItem<T>> mClipQueue;
  private final int uiInitialClipIndex;
  private final int uiClipCount;

  private int queueOffset = 0;

  public SceneQueue(List<SceneQueueItem<T>> mClipQueue) {
    // Defaults to start index 0, with the list size as the count.
    this(mClipQueue, 0, mClipQueue.size());
  }

  public SceneQueue(List<SceneQueueItem<T>> mClipQueue, final int uiInitialClipIndex, int uiClipCount) {
    this.mClipQueue = mClipQueue;
    this.uiInitialClipIndex = uiInitialClipIndex;
    this.uiClipCount = uiClipCount;
  }

  public List<SceneQueueItem<T>> getClipQueue() {
    return this.mClipQueue;
  }


  /**
   * Appends to the stored list itself, so that list must be modifiable, and anyone holding it sees
   * the change.
   */
  public void addQueuedClipList(List<SceneQueueItem<T>> essentialClipQueue) {
    mClipQueue.addAll(essentialClipQueue);
  }

  /**
   * Throws IndexOutOfBoundsException when the queue is empty.
   */
  public SceneQueueItem<T> getLast() {
    return mClipQueue.get(mClipQueue.size() - 1);
  }

  public int getSize() {
    Dlog.i(this, "getSize() raw size: " + mClipQueue.size() + " offset: " + queueOffset + " reported size: " + (mClipQueue.size() + queueOffset));
    return mClipQueue.size() + queueOffset;
  }

  public int getUiInitialClipIndex() {
    return uiInitialClipIndex;
  }

  public int getUiClipCount() {
    return uiClipCount;
  }

  public int getQueueOffset() {
    return queueOffset;
  }

  public void setQueueOffset(int queueOffset) {
    this.queueOffset = queueOffset;
  }

  public SceneQueueItem<T> getClipAtIndex(int clipIndex) {
    Dlog.i(this, "getClipAtIndex() index: " + clipIndex + " offset: " + queueOffset + " actual queue size: " + mClipQueue.size());

    // With offset 3 and five items, index 3 returns item 0 and index 8 returns null; an index
    // below the offset reaches List.get as a negative value, which throws.
    if (clipIndex - getQueueOffset() >= mClipQueue.size()) {
      return null;
    }

    return mClipQueue.get(clipIndex - queueOffset);
  }
}
