/*
 * Speaks one piece of text through the shared TextToSpeech engine as one node in the audio
 * engine's lifecycle. prepare asks TextToSpeechHandler for the engine, and onPrepared stores it,
 * installs a progress listener and reports preparation done. play queues the text under a fresh
 * utterance id registered in a static map, so engine callbacks find this node. onSpeechCompleted
 * or onSpeechError then ends the node with didFinish. Ducking, pausing, resuming and stopping only
 * log or do nothing.
 */
package com.dalralix.libs.audio.engine.nodes;

import android.annotation.SuppressLint;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dalralix.libs.audio.engine.AudioNode;
import com.dalralix.libs.audio.engine.TextToSpeechHandler;
import com.dalralix.libs.audio.engine.TextToSpeechHandler.TextToSpeechObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SynthSpeechAudioNode extends AudioNode
        implements TextToSpeechObserver, TextToSpeechListener {
    public static final String TAG = "SynthSpeechAudioNode";

    // The engine is shared and keeps only one progress listener, so callbacks are routed to the
    // node that queued each utterance.
    private static final Map<String, SynthSpeechAudioNode> sNodesByUtterance = new ConcurrentHashMap<>();
    /**
     * Shared by all nodes so utterance ids stay distinct even when two nodes have the same name;
     * the first id ever made ends in "#1".
     */
    private static final AtomicInteger sUtteranceCounter = new AtomicInteger();

    /**
     * With finished true the entry is also removed, because done and error are the last callbacks
     * for an utterance. A null id returns before the lookup, since ConcurrentHashMap rejects null
     * keys.
     */
    private static SynthSpeechAudioNode nodeFor(String utteranceId, boolean finished) {
        if (utteranceId == null) return null;
        return finished ? sNodesByUtterance.remove(utteranceId) : sNodesByUtterance.get(utteranceId);
    }

    private String mText;

    private TextToSpeech mTextToSpeech;

    public SynthSpeechAudioNode(String text) {
        mText = text;
        // The name is at most the first 13 characters, e.g. "Good morning, everyone" gives "Good
        // morning,". The text must be non-null because length() is called on it.
        setName(mText.substring(0, Math.min(13, mText.length())));
    }

    @Override
    protected void duck() {
        //  n/a :(
    }

    @Override
    protected void unduck() {
       //  n/a :(
    }

    @Override
    protected void prepare() {
        if(DLOG) Log.d(TAG,"prepare() " + mName);
        TextToSpeechHandler ttsHandler = TextToSpeechHandler.getInstance();
        // This node is handed over as the observer whose onPrepared receives the engine or null.
        ttsHandler.prepareTextToSpeech(this);
    }

    @Override
    @SuppressLint("NewApi")
    public void onPrepared(@Nullable TextToSpeech textToSpeech) {
        if(DLOG) Log.d(TAG,"onPrepared() " + mName);
        mTextToSpeech = textToSpeech;
        // A null engine still completes preparation so the node does not hang; play then sees the
        // null field and finishes at once.
        if(mTextToSpeech == null){
            if(DLOG) Log.d(TAG,"> tts is null; aborting");
            didPrepare();
            return;
        }

        // Each call replaces the engine's listener, but every listener routes through the static
        // map, so whichever node installed it last still delivers callbacks to the right node.
        // Engines below API 15 only report completion.
        if (android.os.Build.VERSION.SDK_INT>=15){
            if(DLOG) Log.d(TAG,"> set uttererance progress listener (new)");
            mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String uttranceId) {
                    SynthSpeechAudioNode node = nodeFor(uttranceId, false);
                    if (node != null) node.onSpeechStarted(uttranceId);
                }

                @Override
                public void onDone(String uttranceId) {
                    SynthSpeechAudioNode node = nodeFor(uttranceId, true);
                    if (node != null) node.onSpeechCompleted(uttranceId);
                }

                @Override
                public void onError(String uttranceId) {
                    SynthSpeechAudioNode node = nodeFor(uttranceId, true);
                    if (node != null) node.onSpeechError(uttranceId);
                }

                @Override
                public void onError(String uttranceId, int errorCode) {
                    SynthSpeechAudioNode node = nodeFor(uttranceId, true);
                    if (node != null) node.onSpeechError(uttranceId + " error code: " + errorCode);
                }
            });
        } else {
            Log.d(TAG,"> set utternace completed listener (old)");
            //noinspection deprecation
            mTextToSpeech.setOnUtteranceCompletedListener(new TextToSpeech.OnUtteranceCompletedListener() {
                @Override
                public void onUtteranceCompleted(String s) {
                    SynthSpeechAudioNode node = nodeFor(s, true);
                    if (node != null) node.onSpeechCompleted(s);
                }
            });
        }

        didPrepare();
    }

    @Override
    protected void play() {
        if(DLOG) Log.d(TAG,"play() " + mName);
        if(mTextToSpeech == null){
            if(DLOG) Log.d(TAG,"> tts is null; aborting");
            didFinish();
            return;
        }

        // Empty text is never sent to the engine; it ends through the same path as a finished
        // utterance.
        if (mText.isEmpty()){
            onSpeechCompleted("aborted null string");
        } else {
            // Each play gets its own utterance id, registered so callbacks reach this node.
            final String utteranceId = mName + "#" + sUtteranceCounter.incrementAndGet();
            // Registration comes before speak so a callback that fires quickly still finds the
            // node.
            sNodesByUtterance.put(utteranceId, this);
            // The Bundle-and-id form of speak is used only above API 21; API 21 and below pass the
            // id through the params map. QUEUE_ADD places the text after whatever is already
            // queued on the shared engine.
            if (android.os.Build.VERSION.SDK_INT>21)
            {
                int result = mTextToSpeech.speak(mText, TextToSpeech.QUEUE_ADD, null, utteranceId);
                if(DLOG) Log.i(TAG,"\t result = " + getTTSSpeakResultString(result));

            }
            else
            {
                // Older APIs take the utterance id through the params map
                final HashMap<String, String> params = new HashMap<>();
                params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,utteranceId);
                //noinspection deprecation
                int result = mTextToSpeech.speak(mText, TextToSpeech.QUEUE_ADD,params);
                if(DLOG) Log.i(TAG,"\t result = " + getTTSSpeakResultString(result));
            }
        }
    }

    @Override
    protected void pause() {
        if(DLOG) Log.d(TAG,"pause() - TTS cannot be paused " + mName);
    }

    @Override
    protected void resume() {
        if(DLOG) Log.d(TAG,"resume() - Can't pause so can't resume " + mName);
    }

    @Override
    protected void stop() {
        // The engine is not told to stop, so a queued utterance keeps playing and its completion
        // still reaches onSpeechCompleted and didFinish.
        if(DLOG) Log.d(TAG,"stop() " + mName);
    }

    @Override
    protected void cleanUp() {
        if(DLOG) Log.d(TAG,"cleanUp() " + mName);
        // Don't shutdown the tts! It's a shared singleton.
    }

    @Override
    public void onSpeechStarted(String s) {
        if(DLOG) Log.d(TAG,"onSpeechStarted() " + mName + " " + s);
    }

    @Override
    public void onSpeechError(String s) {
        if(DLOG) Log.d(TAG,"onSpeechError() " + mName + " " + s);
        // Errors end the node the same way completion does, so it is not left waiting.
        didFinish();
    }

    @Override
    public void onSpeechCompleted(String s) {
        if(DLOG) Log.d(TAG,"onSpeechCompleted() " + mName + " " + s);
        didFinish();
    }

    @Override
    public String getName() {
        // Uses the full text, unlike the truncated name, e.g. "SynthSpeechAudioNode: Hello".
        return SynthSpeechAudioNode.class.getSimpleName() + ": " + mText;
    }


    /**
     * SUCCESS and ERROR map to their constant names; any other value keeps the "(?) !!" label.
     */
    static String getTTSSpeakResultString(int result)
    {
        String resultString = "TextToSpeech. (?) !!";
        switch (result){
            case TextToSpeech.SUCCESS:
                resultString = "TextToSpeech.SUCCESS";
                break;
            case TextToSpeech.ERROR:
                resultString = "TextToSpeech.ERROR";
            default:
                break;
        }
        return resultString;
    }
}
