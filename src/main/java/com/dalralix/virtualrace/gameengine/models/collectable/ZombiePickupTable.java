package com.dalralix.virtualrace.gameengine.models.collectable;

/**
 * A interface representing details required to generate randomised pick ups for baddies in a mission.
 */
public interface ZombiePickupTable {
}
