package com.dalralix.libs.audio.engine;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dalralix.libs.audio.engine.nodes.SynthSpeechAudioNode;
import com.dalralix.libs.audio.session.AudioSessionManager;
import com.dalralix.libs.audio.session.AudioSessionState;

import java.util.ArrayList;
import java.util.List;

/**
The engine provides a novel way to play sound effects.

Define a bunch of assemblies {@link AudioNode}, each assembly explains in which circumstances it should
play, and in which circumstances it should not play. Then just request each assembly to play-back and
the engine will attempt to orchestrate playing back assemblies simultaneously in an
intelligent manner.
*/

public class AudioEngine {

    private final static String TAG = "AudioEngine";
    private static boolean DLOG = false;
    private static AudioEngine singleton;

    // engine singleton
    public static AudioEngine getInstance() {
        if (singleton == null) {
            // Lazily created without synchronization, so first use must come from one thread.
            singleton = new AudioEngine(
                AudioSessionManager.getInstance()
            );
        }
        return singleton;
    }

    // manages the audio session
    private AudioSessionManager mSessionManager;

    // handler on which commits are posted
    private Handler mHandler;

    // objects
    private Instructor mInstructor = new Instructor();
    private List<AudioNode> mNodes = new ArrayList<AudioNode>();
    private List<AudioNode> mIncomingNodes = new ArrayList<AudioNode>();

    private AudioEngine(AudioSessionManager sessionManager) {
        mSessionManager = sessionManager;
        // Bound to the looper of the thread that first calls getInstance; all commits run there.
        mHandler = new Handler();
    }

    public static void setLogging(boolean enabled) {
        DLOG = enabled;
    }

    // level of audio playing on the device outside of the engine's control
    static private int mOtherAudioLevel = AudioNode.GROUP.EXTERNAL_LEVEL_BASELINE.getLevel();
    public void setExternalAudioLevel(int otherAudioLevel) {
        mOtherAudioLevel = otherAudioLevel;
        setNeedsCommit();
    }

    // ----------------------------------------------
    // node state monitoring callbacks from AudioNode
    // ----------------------------------------------

    public void queueNode(AudioNode node) {
        if (DLOG) { Log.d(TAG, "queueNode() " + node.getName()); }

        // Nodes are not visible to the instructor until the next commit flushes them.
        mIncomingNodes.add(node);
        setNeedsCommit();
    }

    // called by a node once it is prepared
    void onNodePrepared(AudioNode node) {
        if (DLOG) {  Log.d(TAG, "onNodePrepared() " + node.getName()); }
        setNeedsCommit();
    }

    // called by a node once it has finished
    void onNodeFinished(AudioNode node) {
        if (DLOG) {  Log.d(TAG, "onNodeFinished() " + node.getName()); }
        setNeedsCommit();
    }

    // ----------------------------------------------
    // engine and node manipulation
    // ----------------------------------------------

    // posts a single commit to the handler; repeated calls before it runs collapse into one commit
    private void setNeedsCommit() {
        // Drops every pending callback on this handler, so only the latest commit request
        // survives.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                willCommit();
                commit();
                didCommit();
            }
        });
    }

    final void willCommit() {
    }

    final void commit() {
        // Must run first so newly queued nodes take part in this instruction.
        flushIncomingNodes();

        // this is the only place instruct() is run
        Instruction instruction = mInstructor.instruct();
        if (DLOG) { Log.d(TAG, instruction.toString()); }

        // Order matters: nodes are interrupted or paused before the session changes, and started
        // only after it is ready.
        performPreSessionChange(instruction);
        performSessionChange(instruction);
        performPostSessionChange(instruction);

        postNotifications(instruction);
    }

    final void didCommit() {
    }

    private void flushIncomingNodes() {
        mNodes.addAll(mIncomingNodes);
        mInstructor.addNodes(mIncomingNodes);
        for (AudioNode node: mIncomingNodes) {
            // Each node is told of the engine only after it is in both lists.
            node.onMoveToEngine(this);
        }
        mIncomingNodes.clear();
    }

    /**
    These are changes that need to occur before the session is changed
    e.g. interruption and pausing of nodes
    and ducking changes for nodes that are playing
     */
    private void performPreSessionChange(Instruction instruction) {
        final int newDuckLevel = instruction.getResultingState().getDuckLevel();

        // interrupt all nodes that need to be interrupted
        for (AudioNode node: instruction.getNodesToInterrupt())
            node.shouldInterrupt();

        // pause all nodes that need to be paused
        for (AudioNode node: instruction.getNodesToPause())
            node.shouldPause();

        // update ducking of playing nodes
        for (AudioNode node: mNodes) {
            if (node.isPlaying()) {
                // A level at or below the duck level is ducked; for example a duck level of 9
                // ducks a node at level 9 but not one at 10.
                if (node.getLevel() <= newDuckLevel) {
                    node.setDucked(true);
                }
                else {
                    node.setDucked(false);
                }
            }
        }
    }

    /**
    Prepares the audio session for the resulting state; other audio is ducked
    only if its level is above both the interrupt and the pause level, otherwise blocked
     */
    private void performSessionChange(Instruction instruction) {
        AudioEngineState state = instruction.getResultingState();
        boolean needsActive = state.needsActiveSession();

        // For example, interrupt level 4, pause level 6 and other audio at 7 gives DUCK; other
        // audio at 5 gives BLOCK.
        AudioSessionState.MIX_IN_MODE sess = (mOtherAudioLevel > state.getInterruptLevel() && mOtherAudioLevel > state.getPauseLevel())!=false ? AudioSessionState.MIX_IN_MODE.DUCK : AudioSessionState.MIX_IN_MODE.BLOCK;
        mSessionManager.onPreprareSession(needsActive, sess);
    }

    /**
    This is changes that need to occur only after the session state has changed
    i.e. callbacks to the audio media objects for preparing, playing and resuming
     */
    private void performPostSessionChange(Instruction instruction) {
        int duckLevel = instruction.getResultingState().getDuckLevel();

        // Prepared nodes only load here; they start in a later commit once they report prepared.
        for (AudioNode node: instruction.getNodesToPrepare())
            node.shouldPrepare();

        for (AudioNode node: instruction.getNodesToStart()) {
            // Set before playback starts so the node begins at the right volume.
            if (node.getLevel() <= duckLevel) {
                node.setDucked(true);
            } else {
                node.setDucked(false);
            }

            // paused nodes are resumed, the others are started
            if (node.isPaused()) {
                node.shouldResume();
                continue;
            }
            node.shouldPlay();
        }
    }

    private void postNotifications(Instruction instruction) {
    }

    public void onClear() {
        if (DLOG) { Log.d(TAG, "onClear()"); }
        // Nodes are dropped without being stopped, and the instructor is not cleared here.
        mNodes.clear();
        mIncomingNodes.clear();
    }

    /**
     * Speaks the provided string using text to speech.
     * @return node that is constructed or null
     */
    @Nullable
    public AudioNode makeAnnouncement(String message) {
        return makeAnnouncement(message, null);
    }

    @Nullable
    public AudioNode makeAnnouncement(String message, NodeOnFinishListener listener) {
        AudioNode node = null;

        // Throws NullPointerException on a null message; an empty message returns null.
        if (message.isEmpty()) {
            if (DLOG) { Log.w(TAG, "makeAnnouncement() empty string sent to makeAnnouncement(); this doesn't work!"); }
        }
        else if (TextToSpeechHandler.getInstance().getState().equals(TextToSpeechHandler.STATE.UNAVAILABLE)) {
            if (DLOG) { Log.w(TAG, "makeAnnouncement() TTS handler reports it's unavailable; unable to make announcement"); }
        }
        else {
            if (DLOG) { Log.i(TAG, "makeAnnouncement() " + message); }

            node = new SynthSpeechAudioNode(message);
            if (listener != null) {
                node.setNodeOnFinishedListener(listener);
            }
            node.setLogging(DLOG);

            // Group settings are applied before the queueing and layering calls, which can
            // override them.
            node.configureNodeByGroup(AudioNode.GROUP.ANNOUNCEMENT);

            node.queueNodeForTypes(AudioNode.GROUP.ANNOUNCEMENT, AudioNode.GROUP.CLIP);

            // duck lower nodes while this one plays
            node.setLayeringMode(AudioNode.LAYERING_MODE.DUCK_LOWER);

            queueNode(node);
        }

        // Null when nothing was queued.
        return node;
    }

}
