/*
 * Holds one snapshot of the audio session: whether other music was playing when it was made, the
 * focus state, and interruption details, each with a matching mix-in mode. AudioSessionManager
 * builds a new one for every change and fills it through the package-private setters. Those
 * setters require a mode exactly when the state needs one.
 */
package com.dalralix.libs.audio.session;

import android.media.AudioManager;

class AudioSessionStateImpl implements AudioSessionState {
    private boolean mIsOtherMusicPlaying;
    /**
     * A fresh snapshot is INACTIVE and not interrupted, with both modes null, which is already
     * valid without any setter call.
     */
    private AudioSessionState.STATE mState = AudioSessionState.STATE.INACTIVE;
    private boolean mIsInterrupted;

    private AudioSessionState.MIX_IN_MODE mInterruptionMixInMode;
    private AudioSessionState.MIX_IN_MODE mOtherMixInMode;

    public AudioSessionStateImpl(AudioManager audioManager){
        mIsOtherMusicPlaying = audioManager.isMusicActive();
    }

    @Override
    public AudioSessionState.STATE getState() {
        return mState;
    }

    /**
     * INACTIVE needs a null mode and both active states need a non-null one, otherwise
     * RuntimeException. The check runs after mState is assigned but before the mode is stored.
     */
    void setState(AudioSessionState.STATE state, AudioSessionState.MIX_IN_MODE mixInMode){
        mState = state;
        if(state == AudioSessionState.STATE.INACTIVE) {
            assertMixInModeNull(mixInMode);
        } else {
            assertMixInModeNotNull(mixInMode);
        }
        mOtherMixInMode = mixInMode;
    }

    /**
     * Same rule: interrupted needs a mode, not interrupted needs null, otherwise RuntimeException.
     */
    void setInterrupted(boolean isInterrupted, AudioSessionState.MIX_IN_MODE interruptionMixInMode){
        mIsInterrupted = isInterrupted;
        if(isInterrupted){
            assertMixInModeNotNull(interruptionMixInMode);
        } else {
            assertMixInModeNull(interruptionMixInMode);
        }
        mInterruptionMixInMode = interruptionMixInMode;
    }

    private void assertMixInModeNotNull(AudioSessionState.MIX_IN_MODE mixInMode){
        if(null == mixInMode) {
            throw new RuntimeException();
        }
    }

    private void assertMixInModeNull(AudioSessionState.MIX_IN_MODE mixInMode){
        if(null != mixInMode) {
            throw new RuntimeException();
        }
    }

    @Override
    public boolean isOtherMusicPlaying() {
        return mIsOtherMusicPlaying;
    }

    @Override
    public AudioSessionState.MIX_IN_MODE getOtherMixInMode() {
        return mOtherMixInMode;
    }

    @Override
    public boolean isInterrupted() {
        return mIsInterrupted;
    }

    @Override
    public AudioSessionState.MIX_IN_MODE getInterruptionMixInMode() {
        return mInterruptionMixInMode;
    }

    @Override
    public String toString(){
        // Lists state, music flag and interruption, but neither mix-in mode.
        String out = getClass().getSimpleName() + "-{";
        out += "\n\t mState: " + mState.toString();
        out += "\n\t isOtherAudioPlaying: " + mIsOtherMusicPlaying;
        out += "\n\t mIsInterrupted: " + mIsInterrupted;
        out += "\n}";
        return out;
    }
}
