/*
 * Holds a story mission's scenes and its optional previously-on and next-on recaps, all read once
 * from the bundle's MissionScript in the constructor. Each SceneScript becomes a StoryScene given
 * the same bundle. Each recap's audio file name is resolved through the bundle into an AudioAsset
 * that also carries the recap's duration.
 */
package com.dalralix.virtualrace.gameengine.models.detail;

import com.dalralix.coreutils.MapperUtils;
import com.dalralix.coreutils.observable.Mapper;
import com.dalralix.virtualrace.audio.AudioAsset;
import com.dalralix.virtualrace.gameengine.models.MissionDetails;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scenes.StoryScene;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;
import com.dalralix.virtualrace.gameengine.models.scripts.SceneScript;
import com.dalralix.virtualrace.gameengine.models.scripts.StoryMissionAuxilaryScenesScript;

import java.util.List;

public class StoryDetails implements MissionDetails {

    private final AudioAsset nextOnAudioAsset;
    private final String nextOnTitle;
    private final AudioAsset previouslyOnAudioAsset;
    private final String previouslyOnTitle;
    private final List<StoryScene> scenes;

    public StoryDetails(DocumentBundle<MissionScript> bundle) {
        MissionScript script = bundle.getScript();
        // Same reference as bundle, held in a final local so the anonymous mapper can use it.
        final DocumentBundle<MissionScript> finalBundle = bundle;
        scenes = MapperUtils.map(script.getScenes(), new Mapper<SceneScript, StoryScene>() {
            @Override
            public StoryScene map(SceneScript obj) {
                return new StoryScene(obj, finalBundle);
            }
        });

        // The auxiliary scenes, both of their scene entries and both file names must be non-null,
        // since isEmpty and getDuration are called on them without checks.
        StoryMissionAuxilaryScenesScript auxilaryMedia = script.getAuxilaryScenes();

        // An empty file name means there is no recap, so the asset stays null and its getter
        // returns null. Only a non-empty name is looked up in the bundle, and the previously-on
        // recap below follows the same rule.
        if (auxilaryMedia.nextOnScene.getFileName().isEmpty()) {
            nextOnAudioAsset = null;
        } else {
            nextOnAudioAsset = new AudioAsset(auxilaryMedia.nextOnScene.getDuration(), bundle.getResource(auxilaryMedia.nextOnScene.getFileName()));
        }

        if (auxilaryMedia.previouslyOnScene.getFileName().isEmpty()) {
            previouslyOnAudioAsset = null;
        } else {
            previouslyOnAudioAsset = new AudioAsset(auxilaryMedia.previouslyOnScene.getDuration(), bundle.getResource(auxilaryMedia.previouslyOnScene.getFileName()));
        }

        previouslyOnTitle = script.getPreviouslyOnTitle();
        nextOnTitle = script.getNextOnTitle();
    }

    public AudioAsset getPreviouslyOnAudioAsset() {
        return previouslyOnAudioAsset;
    }

    public AudioAsset getNextOnAudioAsset() {
        return nextOnAudioAsset;
    }

    public List<StoryScene> getScenes() {
        return scenes;
    }

    public String getPreviouslyOnTitle() {
        return previouslyOnTitle;
    }

    public String getNextOnTitle() {
        return nextOnTitle;
    }

}
