package com.dalralix.libs.audio.engine.nodes;

import android.os.Handler;

import com.dalralix.libs.audio.engine.AudioNode;

/**
 * Makes an AudioNode that does nothing, but just calls didPrepare()...
 */
public class EmptyAudioNode extends AudioNode {
    private final boolean mNeedsActiveSession;

    public EmptyAudioNode(boolean needsActiveSession) {
        mNeedsActiveSession = needsActiveSession;
    }

    @Override
    protected void prepare() {
        // The null check stops a second prepare from posting didPrepare twice; cleanUp resets it
        // so a later prepare posts again.
        if (mHandler == null) {
            mHandler = new Handler();
            // Posted rather than called directly so didPrepare runs after prepare returns, as with
            // the async MediaPlayer nodes.
            mHandler.post(mRunnable);
        }
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            didPrepare();
        }
    };

    @Override
    public boolean needsActiveSession() {
        return mNeedsActiveSession;
    }

    // can be implemented by subclasses
    @Override
    protected void play() {}

    // can be implemented by subclasses
    @Override
    protected void pause() {}

    // can be implemented by subclasses
    @Override
    protected void resume() {}

    // can be implemented by subclasses
    @Override
    protected void stop() {}

    // can be implemented by subclasses
    @Override
    protected void cleanUp() {
        // Removing the pending runnable stops didPrepare from firing after cleanup.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        mHandler = null;
    }

    // can be implemented by subclasses
    @Override
    protected void duck() {}

    // can be implemented by subclasses
    @Override
    protected void unduck() {}

    private Handler mHandler;
}
