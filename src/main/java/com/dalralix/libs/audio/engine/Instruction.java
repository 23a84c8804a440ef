package com.dalralix.libs.audio.engine;

import java.util.List;

/**
 * Describes the suggested action to the engine with a state of our assumptions
 */
public class Instruction {
  private static final String TAG = "Instruction";
  // What to do
  private List<AudioNode> mNodesToPrepare;
  private List<AudioNode> mNodesToStart;
  private List<AudioNode> mNodesToPause;
  private List<AudioNode> mNodesToInterrupt;

  // Our special assumed engine state... expected to become real engine state if instruction is performed
  private AudioEngineState mResultingState;

  /**
   * The lists are kept by reference, not copied. Each node list may be empty, but never null when
   * built by the Instructor.
   */
  public Instruction(List<AudioNode> nodesToPrepare, List<AudioNode> nodesToStart, List<AudioNode> nodesToPause, List<AudioNode> nodesToInterrupt,
      AudioEngineState resultingState) {
    mNodesToPrepare = nodesToPrepare;
    mNodesToStart = nodesToStart;
    mNodesToPause = nodesToPause;
    mNodesToInterrupt = nodesToInterrupt;
    mResultingState = resultingState;
  }

  public String toString() {
    String ret = "Instruction{";
    ret += "\nInstruction";
    // Throws if no resulting state was given.
    ret += "\n\t> resulting state " + mResultingState.toString();
    ret += "\n\t> nodes to prepare " + mNodesToPrepare;
    ret += "\n\t> nodes to start " + mNodesToStart;
    ret += "\n\t> nodes to pause " + mNodesToPause;
    ret += "\n\t> nodes to interrupt " + mNodesToInterrupt;
    ret += "\n}";
    return ret;
  }

  // Getters
  List<AudioNode> getNodesToPrepare() {
    return mNodesToPrepare;
  }

  List<AudioNode> getNodesToStart() {
    return mNodesToStart;
  }

  List<AudioNode> getNodesToPause() {
    return mNodesToPause;
  }

  List<AudioNode> getNodesToInterrupt() {
    return mNodesToInterrupt;
  }

  AudioEngineState getResultingState() {
    return mResultingState;
  }
}
