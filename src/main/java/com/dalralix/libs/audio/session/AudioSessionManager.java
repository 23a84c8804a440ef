/*
 * Tracks this app's audio focus and whether other music is playing, and publishes each change as a
 * new AudioSessionState snapshot to registered listeners. onPreprareSession requests, swaps or
 * abandons transient focus. onAudioFocusChange and a once-per-second poll of isMusicActive replace
 * the snapshot as the system reports changes. Every change goes through setState, which holds back
 * notification while a session is being prepared, so listeners see one update with the final
 * state. The singleton is created lazily and builds a Handler in its constructor, so the first
 * getInstance call needs a thread with a Looper.
 */
package com.dalralix.libs.audio.session;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.dalralix.libs.audio.AudioContextProvider;
import com.dalralix.libs.audio.session.AudioSessionState.MIX_IN_MODE;
import com.dalralix.libs.audio.session.AudioSessionState.STATE;

import java.util.HashSet;

public class AudioSessionManager implements AudioManager.OnAudioFocusChangeListener {
    private static final boolean DLOG = false;
    private static final boolean DLOG_FOCUS = false;
    private static final String TAG = "AudioSessionManager";

    private static AudioSessionManager singleton = null;
    public static AudioSessionManager getInstance()
    {
        if(singleton == null){
            singleton = new AudioSessionManager(AudioContextProvider.getContext());
        }
        return singleton;
    }

    private AudioManager mAudioManager;
    private AudioSessionStateImpl mSessionState;

    /**
     * True only between onPrepareSessionStarted and onPrepareSessionEnded; mNotifyOnPrepareEnded
     * records that setState ran in that window.
     */
    private boolean mIsPreparingSession;
    private boolean mNotifyOnPrepareEnded;

    /**
     * Set by a granted request and cleared by release or permanent loss; onPreprareSession uses it
     * to choose between requesting, swapping or abandoning focus.
     */
    private boolean mIsAudioFocusChangeListening;
    /**
     * Mode of the last granted request, null after release; focus gain reuses it.
     */
    private MIX_IN_MODE mPreviousOtherMixInMode;

    public static final long TICK_MILLISECONDS = 1000;

    private HashSet<AudioSessionStateChangeListener> mListeners = new HashSet<>();

    public void addListener(AudioSessionStateChangeListener listener){
        mListeners.add(listener);
    }

    public void removeListener(AudioSessionStateChangeListener listener){
        mListeners.remove(listener);
    }

    private void notifyListeners()
    {
        for(AudioSessionStateChangeListener listener : mListeners){
            listener.onAudioSessionStateChange();
        }
    }

    private void setState(AudioSessionStateImpl state){
        if(DLOG && DLOG_FOCUS) Log.i(TAG,"setState(): " + state);
        // The snapshot is stored at once, so getSessionState returns it even while notification is
        // deferred.
        mSessionState = state;
        if(mIsPreparingSession) {
            if(DLOG && DLOG_FOCUS) Log.i(TAG,"\t deferring notifying listeners until preperation ends.");
            mNotifyOnPrepareEnded = true;
        } else {
            if(DLOG && DLOG_FOCUS) Log.i(TAG,"\t notifying listeners.");
            notifyListeners();
        }
    }

    private AudioSessionManager(Context c){
        mAudioManager = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
        // The first snapshot is INACTIVE with the music flag sampled now.
        setState(new AudioSessionStateImpl(mAudioManager));

        startPollingOtherAudioState();
    }

    public interface AudioSessionStateChangeListener {
        void onAudioSessionStateChange();
    }

    public AudioSessionState getSessionState(){
        return mSessionState;
    }

    /**
     * mixInMode must be non-null because getFocusDurationHint switches on it. A denied request
     * changes no state, flag or mode, so listeners hear nothing.
     */
    private void acquireFocus(MIX_IN_MODE otherMixInMode) {
        int result = mAudioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, getFocusDurationHint(otherMixInMode));

        if(result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if(DLOG && DLOG_FOCUS) Log.d(TAG,"acquireFocus(): GRANTED");
            AudioSessionStateImpl state = new AudioSessionStateImpl(mAudioManager);
            state.setState(STATE.ACTIVE_AND_FOCUSED, otherMixInMode);
            setState(state);
            mPreviousOtherMixInMode = otherMixInMode;
            mIsAudioFocusChangeListening = true;
        } else {
            if(DLOG && DLOG_FOCUS) Log.d(TAG,"acquireFocus(): DENIED");
        }
    }

    private void releaseFocus() {
        // Only a granted abandon resets to a fresh inactive snapshot; on failure the manager still
        // counts itself as focused.
        if(mAudioManager.abandonAudioFocus(this) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if(DLOG && DLOG_FOCUS) Log.d(TAG,"releaseFocus(): RELEASED");
            setState(new AudioSessionStateImpl(mAudioManager));
            mPreviousOtherMixInMode = null;
            mIsAudioFocusChangeListening = false;
        } else {
            if(DLOG && DLOG_FOCUS) Log.d(TAG,"releaseFocus(): FAILED");
        }
    }

    private int getFocusDurationHint(MIX_IN_MODE mixInMode){
        int focusDurationHint;
        // DUCK asks for transient focus that lets others keep playing at lower volume; BLOCK asks
        // for plain transient focus.
        switch (mixInMode){
            case DUCK:
                focusDurationHint = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK;
                break;
            default:
            case BLOCK:
            focusDurationHint = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
            break;
        }
        return focusDurationHint;
    }

    // Translates audio focus changes into a new session state
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange)
        {
            case AudioManager.AUDIOFOCUS_GAIN: {
                if(DLOG && DLOG_FOCUS) Log.d(TAG,"onAudioFocusChange(): GAIN");
                AudioSessionStateImpl state = new AudioSessionStateImpl(mAudioManager);
                // Gain restores ACTIVE_AND_FOCUSED with the mode of the last granted request.
                state.setState(STATE.ACTIVE_AND_FOCUSED, mPreviousOtherMixInMode);
                setState(state);
                break;
            }
            // loss
            case AudioManager.AUDIOFOCUS_LOSS:
                if(DLOG && DLOG_FOCUS) Log.d(TAG,"onAudioFocusChange(): LOSS");
                // Permanent loss ends focus ownership, so the next active session requests it again.
                mIsAudioFocusChangeListening = false;
            // Permanent loss runs on into this case, so both losses give an INACTIVE snapshot
            // interrupted with BLOCK.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                if(DLOG && DLOG_FOCUS) Log.d(TAG,"onAudioFocusChange(): LOSS_TRANSIENT");
                // pause
                AudioSessionStateImpl state2 = new AudioSessionStateImpl(mAudioManager);
                state2.setInterrupted(true, MIX_IN_MODE.BLOCK);
                setState(state2);
                break;
            }
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                if(DLOG && DLOG_FOCUS) Log.d(TAG,"onAudioFocusChange(): LOSS_TRANSIENT_CAN_DUCK");
                // duck
                AudioSessionStateImpl state2 = new AudioSessionStateImpl(mAudioManager);
                // The app stays active but ducked, keeping its requested mode, and is marked
                // interrupted with DUCK.
                state2.setState(STATE.ACTIVE_AND_DUCKED, mPreviousOtherMixInMode);
                state2.setInterrupted(true, MIX_IN_MODE.DUCK);
                setState(state2);
                break;
            }
            default:
                if(DLOG && DLOG_FOCUS) Log.d(TAG,"onAudioFocusChange(): " + focusChange);
        }
    }

    /**
     * End the current audio session and commence a new one
     * @param isActive      Whether or not to activate a new session
     * @param mixInMode     How the new session should be mixed in w/ any other session
     */
    public void onPreprareSession(boolean isActive, MIX_IN_MODE mixInMode) {
        // Active without focus requests it; active with a different mode releases then requests
        // again; active with the same mode changes nothing; inactive while focused releases. The
        // started/ended bracket means a release plus a request notifies listeners once.
        onPrepareSessionStarted();
        if (isActive) {
            if(!mIsAudioFocusChangeListening){
                acquireFocus(mixInMode);
            } else {
                if(mixInMode!=mPreviousOtherMixInMode){
                    //  Change the audio mix in mode
                    releaseFocus();
                    acquireFocus(mixInMode);
                }
            }
        } else {
            if(mIsAudioFocusChangeListening) {
                releaseFocus();
            }
        }
        onPrepareSessionEnded();
    }

    private void onPrepareSessionStarted(){
        mIsPreparingSession = true;
    }

    private void onPrepareSessionEnded(){
        mIsPreparingSession = false;
        if(mNotifyOnPrepareEnded){
            notifyListeners();
            mNotifyOnPrepareEnded = false;
        }
    }

    Handler mLoopHandler;
    //  Polls once per tick whether other audio has started or stopped playing
    long target_tick_time = -1;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.elapsedRealtime();

            if(target_tick_time<0) {
                // The first run anchors the schedule at its own start time.
                target_tick_time = now;
            }

            pollOtherAudioState();

            //  Post another cycle
            target_tick_time += TICK_MILLISECONDS;
            now = SystemClock.elapsedRealtime();
            // Delays aim at a fixed target, not the end of the last run, so the cycle does not
            // drift: a first run at 5000 ms targets 6000, and if polling ends at 5010 the delay is
            // 990. A run late past its target gets TICK_MILLISECONDS / 1000 = 1 ms.
            long delay = Math.max(TICK_MILLISECONDS / 1000, target_tick_time - now);
            mLoopHandler.postDelayed(this, delay);
        }
    };

    private void startPollingOtherAudioState(){
        // The first poll comes one tick after start; the null check stops a second loop from
        // starting.
        if(mLoopHandler == null) {
            mLoopHandler = new Handler();
            mLoopHandler.postDelayed(runnable, TICK_MILLISECONDS);
        }
    }

    final void pollOtherAudioState(){
        // A new snapshot is made only when isMusicActive differs from the current one. It copies
        // state, mode and interruption details, so only the freshly sampled music flag changes.
        // Polls with no change notify nobody.
        if(mAudioManager.isMusicActive()!=mSessionState.isOtherMusicPlaying()){
            AudioSessionStateImpl state = new AudioSessionStateImpl(mAudioManager);
            state.setState(mSessionState.getState(), mSessionState.getOtherMixInMode());
            state.setInterrupted(mSessionState.isInterrupted(), mSessionState.getInterruptionMixInMode());
            setState(state);
        }
    }
}
