package com.dalralix.virtualrace.gameengine.models.scripts;

/**
 * One entry of a mission script's decisions list; filled by deserialisation, no field of it is
 * read.
 */
@SuppressWarnings({"unused"})
public class StoryDecisionScript {
}
