/*
 * Holds a single public pickupTable string for the mission, defaulting to empty.
 */
package com.dalralix.virtualrace.gameengine.models.scripts;

@SuppressWarnings({"unused","FieldCanBeLocal"})
public class MissionPickupTableScript {
    public String pickupTable = "";
}
