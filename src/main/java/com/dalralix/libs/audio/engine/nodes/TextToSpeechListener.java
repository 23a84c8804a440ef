/*
 * Callbacks a node receives as an utterance starts, fails or completes.
 */
package com.dalralix.libs.audio.engine.nodes;

public interface TextToSpeechListener {
    void onSpeechStarted(String id);
    void onSpeechError(String id);
    void onSpeechCompleted(String id);
}
