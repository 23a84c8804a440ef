/*
 * Deserialised criteria groups; PrerequisitesFactory reads a null list as empty.
 */
package com.dalralix.virtualrace.gameengine.models;

import java.util.List;

public class PrerequisitesScript {
    public List<PrerequisitesCriteriaScript> all;
    public List<PrerequisitesCriteriaScript> any;
    public List<PrerequisitesCriteriaScript> none;
}
