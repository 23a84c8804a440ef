/*
 * Holds a timed mission's scenes, built once in the constructor by mapping each SceneScript of the
 * bundle's MissionScript to a TimedScene.
 */
package com.dalralix.virtualrace.gameengine.models.detail;

import com.dalralix.coreutils.MapperUtils;
import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.virtualrace.gameengine.models.MissionDetails;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scenes.TimedScene;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;
import com.dalralix.virtualrace.gameengine.models.scripts.SceneScript;

import java.util.List;

public class TimedDetails implements MissionDetails {

    private final List<TimedScene> scenes;

    /**
     * The final bundle is captured by the anonymous mapper, so every TimedScene is built from its
     * own scene script plus this one shared bundle.
     */
    public TimedDetails(final DocumentBundle<MissionScript> bundle) {
        MissionScript script = bundle.getScript();
        scenes = MapperUtils.map(script.getScenes(), new Mapper<SceneScript, TimedScene>() {
            @Override
            public TimedScene map(SceneScript obj) {
                return new TimedScene(obj, bundle);
            }
        });
    }

    public List<TimedScene> getScenes() {
        return scenes;
    }

}
