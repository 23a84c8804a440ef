/*
 * One scripted artefact pickup: a code and a time that defaults to 0.0.
 */
package com.dalralix.virtualrace.gameengine.models.scripts;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class ScriptedArtefactPickupScript {
    Double time = 0.0;
    String code;

    public String getCode() {
        return this.code;
    }

    public Double getTime() {
        return this.time;
    }
}
