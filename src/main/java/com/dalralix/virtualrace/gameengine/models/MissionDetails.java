package com.dalralix.virtualrace.gameengine.models;

/**
 * Models the details of a mission.
 */
public interface MissionDetails {
}
