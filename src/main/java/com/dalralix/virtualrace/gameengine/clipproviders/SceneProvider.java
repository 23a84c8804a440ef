/*
 * Common source of a scene queue measured in span type T.
 */
package com.dalralix.virtualrace.gameengine.clipproviders;

import dalralix.com.runengine2.utils.Span;

public interface SceneProvider<T extends Span> {

  SceneQueue<T> getSceneQueue();

}
