package com.dalralix.virtualrace.gameengine.models;

/**
 * Model class that is used as part of deserialising a script.
 * This class should store the details of a criteria required to be present for the player in order to play a mission.
 */
public class PrerequisitesCriteriaScript {

    /**
     * The criterion being checked.
     */
    public String criterion = "";
    /**
     * Details of the operation that is to be evaluated for the criterion.
     */
    public String operation = "";
    /**
     * The argument used by the operation.
     */
    public Object argument;
}
