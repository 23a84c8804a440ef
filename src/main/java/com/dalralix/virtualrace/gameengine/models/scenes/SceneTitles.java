/*
 * Immutable pair of titles for a scene, one for before completion and one for after.
 */
package com.dalralix.virtualrace.gameengine.models.scenes;

public class SceneTitles {
    private final String mPreCompletionTitle;
    private final String mPostCompletionTitle;

    public SceneTitles(String mPreCompletionTitle, String mPostCompletionTitle) {
        this.mPreCompletionTitle = mPreCompletionTitle;
        this.mPostCompletionTitle = mPostCompletionTitle;
    }

    /**
     * Single-title form: both getters return the same string, so new SceneTitles("Intro") gives
     * "Intro" both before and after completion.
     */
    public SceneTitles(String title) {
        this.mPreCompletionTitle = title;
        this.mPostCompletionTitle = title;
    }

    public String getPreCompletionTitle() {
        return mPreCompletionTitle;
    }

    public String getPostCompletionTitle() {
        return mPostCompletionTitle;
    }

}
