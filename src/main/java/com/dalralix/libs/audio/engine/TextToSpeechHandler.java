package com.dalralix.libs.audio.engine;

import android.content.Context;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dalralix.libs.audio.AudioContextProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Class to handle the TextToSpeech object
 */
public class TextToSpeechHandler implements TextToSpeech.OnInitListener {
    public static final String TAG = "TextToSpeechHandler";

    // Debug logging option
    boolean DLOG = false;

    // TextToSpeech is expensive to initialise, so we'll maintain a single instance of this
    // TextToSpeechHandler, and wait till init succeeds before allowing this class to be used.
    private static TextToSpeechHandler singleton;

    /**
     * UNINITIALISED also covers an init that reported success with no TextToSpeech object, so
     * observers queued then keep waiting.
     */
    enum STATE {
        UNINITIALISED, // Before init() method is called
        INITIALISED,
        UNAVAILABLE
    }

    /**
     * Only onInit or onDestroy moves this out of UNINITIALISED; observers are queued until then and answered by
     * a posted callback after.
     */
    private STATE mSpeechHandlerState = STATE.UNINITIALISED;

    TextToSpeech mTextToSpeech;

    private List<TextToSpeechObserver> mObservers = new ArrayList<>();

    public interface TextToSpeechObserver {
        void onPrepared(@Nullable TextToSpeech tts);
    }

    // Private constructor
    private TextToSpeechHandler(Context context) {
        if (DLOG) Log.d("TextToSpeechHandler", "instantiation()");

        // Passing this means onInit runs later, so the instance is returned before the engine is
        // ready.
        mTextToSpeech = new TextToSpeech(context, this);
    }

    /**
     * Set debug logging (default is false)
     * @param enabled A boolean to turn debug logging on or off
     */
    public void setDebugLogging(boolean enabled) {
        this.DLOG = enabled;
    }

    /**
     * Created with the constructing thread's looper, so getInstance must first be called on a
     * thread with a looper.
     */
    Handler mHandler = new Handler();

    // Implements TextToSpeech.OnInitListener - whose constructor we pass in "this"
    @Override
    public void onInit(int status) {
        if (DLOG) Log.d("TextToSpeechHandler", "onInit()");
        if (status == TextToSpeech.SUCCESS) {

            if (mTextToSpeech != null) {

                // Now we've initialised the mSpeaker object, we'll set the Locale
                if (DLOG) Log.i("TextToSpeechHandler", "We have an TextToSpeech object! Set some languages.");

                try {
                    switch (mTextToSpeech.isLanguageAvailable(Locale.UK)) {
                        case TextToSpeech.LANG_COUNTRY_AVAILABLE:
                            // value 1 == Locale supported, country available
                            mTextToSpeech.setLanguage(Locale.UK);
                            if (DLOG) Log.i("TextToSpeechHandler", "Set language to UK English.");

                            mSpeechHandlerState = STATE.INITIALISED;
                            notifyObservers();
                            break;
                        case TextToSpeech.LANG_AVAILABLE:
                            // value 0 == Locale supported
                            // we'll just go with generic English
                            mTextToSpeech.setLanguage(Locale.ENGLISH);
                            if (DLOG) Log.i("TextToSpeechHandler", "Set language to (probably US) English.");

                            mSpeechHandlerState = STATE.INITIALISED;
                            notifyObservers();
                            break;

                        // Falls through with no break: missing data and unsupported languages both
                        // end as UNAVAILABLE.
                        case TextToSpeech.LANG_MISSING_DATA:
                            // value -1;

                        case TextToSpeech.LANG_NOT_SUPPORTED:
                            // value -2;
                        default:
                            if (DLOG) Log.e("TextToSpeechHandler", "Failed to set language. mIsInitialised = false.");

                            // Observers queued in UNINITIALISED are told with onPrepared(null).
                            mSpeechHandlerState = STATE.UNAVAILABLE;
                            notifyObservers();
                    }
                } catch (IllegalArgumentException e) {
                    // The same UNAVAILABLE outcome, also notifying queued observers.
                    mSpeechHandlerState = STATE.UNAVAILABLE;
                    notifyObservers();
                }

            } else {
                Log.e("TextToSpeechHandler", "SUCCESS... but TextToSpeech object is NULL... so we're setting mIsInitialised = false now");
                mSpeechHandlerState = STATE.UNINITIALISED;
            }

        } else {
            Log.e("TextToSpeechHandler", "ERROR... so we're so we're setting mIsInitialised = false. mSpeaker = null ? " + (mTextToSpeech == null));
            // Observers queued before this failure get onPrepared(null), as do later callers.
            mSpeechHandlerState = STATE.UNAVAILABLE;
            notifyObservers();
        }
    }

    /**
     * Singleton method to get the instance of TTSHandler
     * @return the singleton TTSHandler
     */
    public static TextToSpeechHandler getInstance() {
        // Not synchronized; two threads calling at once can each build an engine.
        if (singleton == null) {
            singleton = new TextToSpeechHandler(AudioContextProvider.getContext());
        }
        return singleton;
    }

    /**
     * Shuts the engine down, marks this instance UNAVAILABLE and drops the singleton, so a later
     * getInstance builds a fresh engine.
     */
    public void onDestroy() {
        if (mTextToSpeech != null) {
            mTextToSpeech.shutdown();
        }
        mSpeechHandlerState = STATE.UNAVAILABLE;
        singleton = null;
    }

    private void notifyObservers() {
        for (TextToSpeechObserver observer: mObservers) {
            observer.onPrepared(mSpeechHandlerState == STATE.INITIALISED ? mTextToSpeech : null);
        }

        // Cleared after notifying so each observer hears once; an observer that calls
        // prepareTextToSpeech from onPrepared would change the list while it is being walked.
        mObservers.clear();
    }

    public void prepareTextToSpeech(final TextToSpeechObserver observer) {
        if (DLOG) Log.d("TextToSpeechHandler", "prepareTextToSpeech() initialised: " + mSpeechHandlerState);

        switch (mSpeechHandlerState) {
            case UNINITIALISED:
                mObservers.add(observer);
                break;
            case INITIALISED:
                // Note: we maintain this class as a singleton, but we cannot assume the observer
                // will be listening straight away. We therefore explicitly append the notification
                // event to the Handler queue to ensure it runs probably after control is
                // returned to the calling Observable.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        observer.onPrepared(mTextToSpeech);
                    }
                });
                break;
            // Observers always get onPrepared(null) when the engine is unavailable, so callers
            // must handle null.
            default:
                // This will catch UNAVAILABLE
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        observer.onPrepared(null);
                    }
                });
        }
    }

    public STATE getState() {
        return mSpeechHandlerState;
    }
}
