package com.dalralix.libs.audio.engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Plans engine changes without touching nodes. It returns which nodes to prepare, start, pause and
 * interrupt, along with the state that would result.
 */
class Instructor {

  private static final boolean DLOG = false;

  private static final String TAG = "Instructor";

  // List of all the active nodes
  protected List<AudioNode> mNodes = new ArrayList<>();
  // A copy of the active nodes so we can make modifications to a list sorted by level as part of the instruction process
  protected List<AudioNode> mCandidateNodes;

  void addNodes(List<AudioNode> nodes) {
    mNodes.addAll(nodes);
  }

  /**
   * Prepares a series of instructions to arrange the nodes into their desired levels.
   *
   * @return An instruction describing any changes to make.
   */
  Instruction instruct() {
    // Done nodes are pruned first, so they are never started, paused or interrupted again.
    clearCompletedNodes();
    loadCandidateNodes();

    // Define a place to store the instructions
    List<AudioNode> nodesToPrepare = new ArrayList<>();
    List<AudioNode> nodesToStart = new ArrayList<>();
    List<AudioNode> nodesToPause = new ArrayList<>();
    List<AudioNode> nodesToInterrupt = new ArrayList<>();

    // Create a representation of the new state (with no changes)
    AudioEngineState assumedState = new AudioEngineState(new ArrayList<>(mCandidateNodes));

    // FIND NODES TO START & UPDATE ASSUMPTIONS
    boolean do_once_nodes_changed;

    // At most one node starts per pass. Each start can raise the pause or interrupt level, which
    // can stop lower nodes, so the loop repeats until no new node is chosen.
    do {
      // Assume we havent changed to start...
      do_once_nodes_changed = false;
      // Try and find the best node to start

      AudioNode nextNodeToStart = findWaitingNodeToStart(assumedState);
      if (nextNodeToStart != null) {

        // switch on the state of the node we found.  A node still initialising is an error.
        switch (nextNodeToStart.getState()) {
          case INITIALISING:
            throw new RuntimeException("Node to Start is in " + nextNodeToStart.getState().toString());
          case QUEUED:
            nodesToPrepare.add(nextNodeToStart);
            break;
          // A node still preparing is claimed without any action, so nothing lower starts in its
          // place while it loads.
          case PREPARING:
            break;
          default:
            nodesToStart.add(nextNodeToStart);
        }
        // Take the node to a new lists and also assume the new node will change the state of things...
        mCandidateNodes.remove(nextNodeToStart);
        assumedState.updateAssumingPlayingNode(nextNodeToStart);
        // Something changed!  Keep going!
        do_once_nodes_changed = true;
      }

      // UPDATE PAUSED AND INTERRUPTED NODES
      List<AudioNode> newNodesToPause = getNodesPausedByState(assumedState);
      List<AudioNode> newNodesToInterrupt = getNodesInterruptedByState(assumedState);

      // Remove paused/interrupted nodes from the future state
      mCandidateNodes.removeAll(newNodesToPause);
      mCandidateNodes.removeAll(newNodesToInterrupt);

      // Add paused and interrupted nodes to the instruction list
      nodesToPause.addAll(newNodesToPause);
      nodesToInterrupt.addAll(newNodesToInterrupt);

      // Update the assumed state for nodes that will no longer play
      for (AudioNode pauseNode : newNodesToPause) {
        assumedState.updateAssumingNotPlayingNode(pauseNode);
      }
      for (AudioNode interuptNode : newNodesToInterrupt) {
        assumedState.updateAssumingNotPlayingNode(interuptNode);
      }
    } while (do_once_nodes_changed);

    unloadCandidateNodes();
    return new Instruction(nodesToPrepare, nodesToStart, nodesToPause, nodesToInterrupt, assumedState);
  }

  private void loadCandidateNodes() {
    // Store a new copy so we don't affect the engine state awaiting our orders
    mCandidateNodes = new ArrayList<>(mNodes);
    // Order by level
    Collections.sort(mCandidateNodes, new AudioNodeLevelComparator());
  }

  private void unloadCandidateNodes() {
    mCandidateNodes = null;
  }

  /**
   * Finds the highest level waiting node that should start.
   *
   * @param state Internal assumed state to use when finding the node.
   * @return The node that is recommended to start.  Will return null if none should start, potentially due to blocked groups or lower levels.
   */
  private AudioNode findWaitingNodeToStart(AudioEngineState state) {
    // Walk through higher to lower
    for (AudioNode node : mCandidateNodes) {
      // The level must be strictly above both thresholds. A node exactly at the pause level never
      // starts.
      if (node.isWaiting() && node.getLevel() > state.getPauseLevel() && node.getLevel() > state.getInterruptLevel() && !shouldBlockNode(node,
          state.getActiveGroups())) {
        return node;
      }
    }
    return null;
  }

  private List<AudioNode> getNodesPausedByState(AudioEngineState state) {
    List<AudioNode> nodesPausedByState = new ArrayList<>();
    for (AudioNode node : mCandidateNodes) {
      // Only playing nodes get paused. Waiting nodes at or below the pause level are simply not
      // started.
      if (node.isPlaying() && node.getLevel() <= state.getPauseLevel()) {
        nodesPausedByState.add(node);
      }
    }
    return nodesPausedByState;
  }

  private List<AudioNode> getNodesInterruptedByState(AudioEngineState state) {
    List<AudioNode> nodesInterruptedByState = new ArrayList<>();
    for (AudioNode node : mCandidateNodes) {
      // Waiting nodes that asked to queue survive interrupt levels and wait. Playing or paused
      // nodes are always cut.
      boolean shouldQueue = node.isWaiting() && node.shouldQueueIfBlocked();
      if (!shouldQueue && (node.getLevel() <= state.getInterruptLevel())) {
        nodesInterruptedByState.add(node);
      }
    }
    return nodesInterruptedByState;
  }

// start node logic
  /**
   * Logic determining whether a node should be blocked
   *
   * @param node Node to check
   * @param groups Current active groups in the engine
   * @return True if the node shouldn't be played because its queue groups contain an active group
   */
  private boolean shouldBlockNode(AudioNode node, HashSet<String> groups) {
    // A null queue list means the node is never blocked by groups.
    if (node.getQueueForGroups() != null) {
      for (String group : node.getQueueForGroups()) {
        if (groups.contains(group)) {
          return true;
        }
      }
    }
    return false;
  }

  private void clearCompletedNodes() {
    // Remove any completed nodes
    List<AudioNode> completedNodes = new ArrayList<>();
    for (AudioNode node : mNodes) {
      if (node.isDone()) {
        completedNodes.add(node);
      }
    }
    mNodes.removeAll(completedNodes);
  }
}
