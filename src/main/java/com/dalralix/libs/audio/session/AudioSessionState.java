package com.dalralix.libs.audio.session;

/**
 * Read-only snapshot of the audio session as listeners see it.
 */
public interface AudioSessionState {

    enum STATE {
        ACTIVE_AND_FOCUSED,
        ACTIVE_AND_DUCKED,
        INACTIVE
    }

    /**
     * DUCK lets other audio play quieter alongside; BLOCK asks it to pause.
     */
    enum MIX_IN_MODE {
        DUCK,
        BLOCK
    }

    /**
     * @return generic state of SoundStream in world of audio
     */
    STATE getState();

    /**
     * @return Is some other application playing music.
     */
    boolean isOtherMusicPlaying();

    /**
     * Returns the mix in mode that SoundStream has requested for mixing in otherApplication's audio
     * @return null if no such request has been made
     */
    MIX_IN_MODE getOtherMixInMode();

    /**
     * Is some other audio interrupting
     *
     * @return whether SoundStream is interrupted BY another media app
     */
    boolean isInterrupted();

    /**
     * @return mix in mode that SoundStream is mixed in with another audio app
     * null iff {@link #isInterrupted} returns false
     */
    @Deprecated
    MIX_IN_MODE getInterruptionMixInMode();
}
