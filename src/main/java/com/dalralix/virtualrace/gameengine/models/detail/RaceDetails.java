/*
 * Holds a race mission's scenes, built once by turning each SceneScript of the bundle's
 * MissionScript into a RaceScene.
 */
package com.dalralix.virtualrace.gameengine.models.detail;

import com.dalralix.coreutils.MapperUtils;
import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.virtualrace.gameengine.models.MissionDetails;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scenes.RaceScene;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;
import com.dalralix.virtualrace.gameengine.models.scripts.SceneScript;

import java.util.List;

public class RaceDetails implements MissionDetails {

    private final List<RaceScene> scenes;

    /**
     * The bundle is declared final so the anonymous mapper can use it. Every RaceScene receives
     * this same bundle along with its own scene script.
     */
    public RaceDetails(final DocumentBundle<MissionScript> bundle) {
        MissionScript script = bundle.getScript();
        scenes = MapperUtils.map(script.getScenes(), new Mapper<SceneScript, RaceScene>() {
            @Override
            public RaceScene map(SceneScript obj) {
                return new RaceScene(obj, bundle);
            }
        });
    }

    public List<RaceScene> getScenes() {
        return scenes;
    }

}
