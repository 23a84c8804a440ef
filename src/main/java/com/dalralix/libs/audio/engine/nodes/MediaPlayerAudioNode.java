/*
 * Base for nodes that play through a MediaPlayer. Subclasses build and prepare mMediaPlayer in
 * prepare(), and this class turns the player's prepared, completion and error callbacks into
 * AudioNode's didPrepare and didFinish. Playback controls act only when a player exists. Volume is
 * the product of a duck level and a per-node multiplier. On completion the node either finishes,
 * restarts after a delay when interval looping is on, or ignores the event for immediate looping.
 */
package com.dalralix.libs.audio.engine.nodes;

import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dalralix.libs.audio.engine.AudioNode;
import com.dalralix.libs.audio.engine.NodeOnFinishListener;

public abstract class MediaPlayerAudioNode extends AudioNode implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    protected static final String TAG = "MediaPlayerAudioNode";

    /**
     * Subclasses read this when building the player to set MediaPlayer looping, so changing it
     * after prepare() does not affect the current player.
     */
    protected boolean mDoesImmediateLoop = false;
    private boolean mIsLoopingWithIntervals = false;
    /**
     * Delay in seconds between the end of one play and the start of the next.
     */
    private double mLoopInterval;

    private static final float UNDUCKED_VOLUME = 1.0F;
    private static final float DUCKED_VOLUME = 0.3F;
    private float mVolumeMultiplier = UNDUCKED_VOLUME; // can be used to ensure overall volume

    protected MediaPlayer mMediaPlayer;

    /**
     * Sets the name and the optional finish listener on AudioNode; the player itself is not built
     * until prepare().
     */
    public MediaPlayerAudioNode(@NonNull String name, @Nullable NodeOnFinishListener listener) {
        mName = name;
        setNodeOnFinishedListener(listener);
    }

    public void setLoop(boolean doesImmediateLoop) {
        mDoesImmediateLoop = doesImmediateLoop;
    }

    public void setLoopWithInterval(boolean loopWithInterval, double interval) {
        mIsLoopingWithIntervals = loopWithInterval;
        mLoopInterval = interval;
    }

    /**
     * With a player present, the new multiplier is applied at once through duck or unduck
     * according to isDucked(); otherwise it is used at the next duck or unduck.
     */
    public void setVolumeMultiplier(float multiplier) {
        mVolumeMultiplier = multiplier;
        if (mMediaPlayer != null) {
            if (isDucked()) {
                duck();
            } else {
                unduck();
            }
        }
    }

    // can be implemented by subclasses
    @Override
    protected void duck() {
        // Requires mMediaPlayer to be set. For example, a multiplier of 0.5 gives 0.3 × 0.5 = 0.15
        // on both channels.
        final float duckedVolMult = DUCKED_VOLUME * mVolumeMultiplier;
        mMediaPlayer.setVolume(duckedVolMult, duckedVolMult);
    }

    // can be implemented by subclasses
    @Override
    protected void unduck() {
        final float volMult = UNDUCKED_VOLUME * mVolumeMultiplier;
        mMediaPlayer.setVolume(volMult, volMult);
    }

    // can be implemented by subclasses
    @Override
    protected void play() {
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    // can be implemented by subclasses
    @Override
    protected void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    // can be implemented by subclasses
    @Override
    protected void resume() {
        // start() on a paused player continues from the paused position.
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    // can be implemented by subclasses
    @Override
    protected void stop() {
        // stop() is skipped when the player is not playing, so a paused or prepared player keeps
        // its state until cleanUp.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    // can be implemented by subclasses
    @Override
    protected void cleanUp() {

        // Clearing the flag and the queued callbacks keeps a pending delayed replay from calling
        // play() after the player is released.
        if (mIntervalLoopHandler != null) {
            mIsLoopingWithIntervals = false;
            mIntervalLoopHandler.removeCallbacksAndMessages(null);
        }

        if (mMediaPlayer != null) {
            // The field is nulled after release, so the guarded controls do nothing afterwards.
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Every subclass routes the player's prepared callback here, either directly or, when a
     * bookmark is set, after seeking.
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        didPrepare();
    }

    private Handler mIntervalLoopHandler;

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) { // called when natural stream ends/loops
        // Interval looping takes precedence over immediate looping and never finishes the node;
        // for example, an interval of 1.5 posts play() 1500 ms later. A negative interval falls
        // through to the other branches.
        if (mIsLoopingWithIntervals && mLoopInterval >= 0) {
            if (mIntervalLoopHandler == null) {
                mIntervalLoopHandler = new Handler();
            }

            // Removing earlier posts keeps at most one replay queued.
            mIntervalLoopHandler.removeCallbacksAndMessages(null);
            mIntervalLoopHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    play();
                }
            }, (long) (mLoopInterval * 1000));

        } else if (!mDoesImmediateLoop) {
            // Also reached when a subclass passes null to report a failed setup.
            didFinish();
        } else {
            // MediaPlayer does not report completion while its looping is on, so this branch is
            // not expected to run.
            Log.e(TAG, "onCompletion() shouldn't be called on a looping track. We're not calling didFinish()!");
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) { // returns false if the error hasn't been handled or doesn't require onCompletion()
        String whatName = "?";
        String extraName = "?";

        // Codes other than those listed keep "?" as their name; the raw numbers are logged as
        // well.
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                whatName = "MEDIA_ERROR_UNKNOWN";
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                whatName = "MEDIA_ERROR_SERVER_DIED";
                break;
        }

        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_IO:
                extraName = "MEDIA_ERROR_IO";
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                extraName = "MEDIA_ERROR_MALFORMED";
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                extraName = "MEDIA_ERROR_UNSUPPORTED";
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                extraName = "MEDIA_ERROR_TIMED_OUT";
                break;
        }
        Log.e(TAG, "onError() what= " + whatName + " (" + what + ") extra= " + extraName + " (" + extra + ")");
        // Returning true marks the error handled, so MediaPlayer does not call onCompletion;
        // the node finishes here instead.
        didFinish();
        return true;
    }

    // Statics for logging loads
    protected static final boolean DLOG_ANODE_ABSTRACTS = false;
    protected static final boolean DLOG_MP_CALLBACKS = false;
    protected static final boolean DLOG = false;
}
