/*
 * Audio entry of a scene script: a duration that defaults to 0.0 and a file name, both read
 * through getters.
 */
package com.dalralix.virtualrace.gameengine.models.scripts;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class AudioAssetScript {
    Double duration = 0.0;
    String fileName = "";

    public Double getDuration() {
        return this.duration;
    }

    public String getFileName() {
        return this.fileName;
    }
}
