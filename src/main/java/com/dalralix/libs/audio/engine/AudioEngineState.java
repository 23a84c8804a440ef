/*
 * Summarizes what the playing audio nodes require of the engine: whether an active session is
 * needed, which groups are playing, and the duck, pause and interrupt levels at or below which
 * other nodes are affected. updateAssumingPlayingNode folds one node in and remembers it in a
 * cache. updateAssumingNotPlayingNode rebuilds the whole state from that cache minus one node,
 * because a level raised by a node cannot simply be lowered again. equals compares the summary
 * fields, so callers can tell whether a change matters.
 */
package com.dalralix.libs.audio.engine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
Short-hand for engine state that isn't specific to set of nodes that are going to play.
Nodes can be inserted, engine state updates.
*/

public class AudioEngineState {

    // values
    protected boolean mNeedsActiveSession;
    protected int mDuckLevel;
    protected int mPauseLevel;
    protected int mInterruptLevel;
    protected HashSet<String> mActiveGroups;

    // playing nodes, used to recompute the state when a node stops playing
    protected List<AudioNode> mPlayingNodesCache;

    public AudioEngineState() {
        setDefaults();
    }

    /**
     * Only nodes that report isPlaying are folded in; the others in the list are ignored.
     */
    public AudioEngineState(ArrayList<AudioNode> playingNodes) {
        this();
        for (AudioNode node: playingNodes) {
            if (node.isPlaying()) {
                updateAssumingPlayingNode(node);
            }
        }
    }

    public AudioEngineState(AudioEngineState state) {
        mNeedsActiveSession = state.needsActiveSession();
        mActiveGroups = new HashSet<>(state.getActiveGroups());
        mDuckLevel = state.getDuckLevel();
        mPauseLevel = state.getPauseLevel();
        mInterruptLevel = state.getInterruptLevel();
        // The copy keeps the summary fields but starts with an empty cache;
        // updateAssumingNotPlayingNode uses it as a before-snapshot.
        mPlayingNodesCache = new ArrayList<>();
    }

    private void setDefaults() {
        mNeedsActiveSession = false;
        mActiveGroups = new HashSet<>();
        mDuckLevel = -1001;
        mPauseLevel = -1001;
        mInterruptLevel = -1001;
        mPlayingNodesCache = new ArrayList<>();
    }

    public int getDuckLevel() {
        return mDuckLevel;
    }

    public int getPauseLevel() {
        return mPauseLevel;
    }

    public int getInterruptLevel() {
        return mInterruptLevel;
    }

    public HashSet<String> getActiveGroups() {
        return mActiveGroups;
    }

    public boolean needsActiveSession() {
        return mNeedsActiveSession;
    }

    /**
     * Returns true if this node set the session flag, added a new group or raised a level.
     */
    boolean updateAssumingPlayingNode(AudioNode node) {
        boolean newUpdates = false;

        // if we find that any playing nodes need an active audio session, then we do
        if (mNeedsActiveSession == false && node.needsActiveSession()) {
            mNeedsActiveSession = true;
            newUpdates = true;
        }

        // unique list of playing groups
        String group = node.getGroup();
        if (group != null && !mActiveGroups.contains(group)) {
            mActiveGroups.add(group);
            newUpdates = true;
        }

        // raise the duck, pause or interrupt level to just below the node's level,
        // depending on its layering mode
        int level = node.getLevel();
        switch (node.getLayeringMode()) {
            case DUCK_LOWER:
                // Example: a DUCK_LOWER node at level 500 raises mDuckLevel to 499 unless it is
                // already 499 or higher; a second node at 300 then changes nothing.
                if (mDuckLevel < (level-1)) {
                    mDuckLevel = (level - 1);
                    newUpdates = true;
                }
                break;
            case PAUSE_LOWER:
                if (mPauseLevel < (level-1)) {
                    mPauseLevel = (level - 1);
                    newUpdates = true;
                }
                break;
            case BLOCK_LOWER:
                if (mInterruptLevel < (level-1)) {
                    mInterruptLevel = (level - 1);
                    newUpdates = true;
                }
                break;
        }
        // The node is added even when nothing changed, so the cache can rebuild the state later;
        // the same node added twice appears twice.
        mPlayingNodesCache.add(node);
        return newUpdates;
    }

    boolean updateAssumingNotPlayingNode(AudioNode node) {
        boolean update = false;
        // recompute the state from the remaining playing nodes and report whether it changed
        if (mPlayingNodesCache.contains(node)) {
            AudioEngineState origState = new AudioEngineState(this);
            ArrayList<AudioNode> temp = new ArrayList<>(mPlayingNodesCache);
            // remove drops a single occurrence, so a node cached twice still contributes once.
            temp.remove(node);
            // setDefaults also empties the cache, and the loop below refills it with the remaining
            // nodes.
            setDefaults();
            for (AudioNode obj : temp) {
                updateAssumingPlayingNode(obj);
            }
            // Reports whether dropping the node changed anything the engine compares, such as a
            // lowered duck level.
            update = !equals(origState);
        }
        return update;
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object instanceof AudioEngineState) {
            AudioEngineState engine = (AudioEngineState) object;
            // The playing-node cache is not compared; only the summary fields are.
            result = (
                mDuckLevel == engine.getDuckLevel()
                && mPauseLevel == engine.getPauseLevel()
                && mInterruptLevel == engine.getInterruptLevel()
                && mNeedsActiveSession == engine.needsActiveSession()
                && mActiveGroups.equals(engine.getActiveGroups())
            );
        }
        else throw new RuntimeException("You did not provide an AudioEngineState object");
        return result;
    }

    @Override
    public String toString() {
        // Active groups are not printed.
        StringBuilder buffer = new StringBuilder("AudioEngineState [");
        buffer.append("needsActiveSession: ").append(mNeedsActiveSession);
        buffer.append(", duck level: ").append(mDuckLevel);
        buffer.append(", pause level: ").append(mPauseLevel);
        buffer.append(", interrupt level: ").append(mInterruptLevel);
        buffer.append(']');
        return buffer.toString();
    }

}
