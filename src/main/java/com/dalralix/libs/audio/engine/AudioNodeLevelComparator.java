package com.dalralix.libs.audio.engine;

import java.util.Comparator;

/**
 * Comparison function which imposes a <i>total ordering</i> on some collection of level in an audio engine.
 */
public class AudioNodeLevelComparator implements Comparator<AudioNode> {

  /**
   * Compares two node for order.  Returns a negative integer,
   * zero, or a positive integer as the
   * first argument is less than, equal to, or greater than the
   * second.<p>
   *
   * <p> ->> Higher level nodes come first for higher precedence
   *
   * @param o1 the first object to be compared.
   * @param o2 the second object to be compared.
   * @return a negative integer, zero, or a positive integer as the
   * first argument is less than, equal to, or greater than the
   * second.
   */
  @SuppressWarnings("ComparatorMethodParameterNotUsed") public int compare(AudioNode o1, AudioNode o2) {
    // Reversed order, so higher levels sort first. For example, levels 30 and 10 give 10 - 30 =
    // -20, which puts 30 ahead. Levels stay within ±1000, so the subtraction cannot overflow.
    return o2.getLevel() - o1.getLevel();
  }
}
