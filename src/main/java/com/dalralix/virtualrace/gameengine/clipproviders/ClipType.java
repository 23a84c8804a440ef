/*
 * Clip kinds; the gap generator compares the previous clip's kind against NORMAL_SCENE.
 */
package com.dalralix.virtualrace.gameengine.clipproviders;

public enum ClipType {
    NORMAL_SCENE, PREVIOUSLY_ON, NEXT_ON, AD
}
