/*
 * Turns game scenes into audio run events and adds them to the run engine's queue. The two
 * fixed-scene methods build a contact span from the scene cue, in seconds or meters, with no
 * leeway. The span overload wraps that span in a high-priority prompt. The prompt overload
 * resolves the weakly held context and engine, builds the clip event and queues it.
 */
package com.dalralix.virtualrace.audio.clips;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.dalralix.virtualrace.audio.AudioSettings;
import com.dalralix.virtualrace.audio.runEvents.AssetFileAudioRunEvent;
import com.dalralix.virtualrace.audio.runEvents.AudioRunEventInfo;
import com.dalralix.virtualrace.gameengine.models.scenes.FixedPositionScene;
import com.dalralix.virtualrace.gameengine.models.scenes.TimedScene;
import com.dalralix.virtualrace.gameengine.models.scenes.TitledScene;
import com.dalralix.virtualrace.gameengine.models.scenes.ZombieScene;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.RunEngineManager;
import dalralix.com.runengine2.runevents.RunEventPrompt;
import dalralix.com.runengine2.runevents.RunQueueNode;
import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.Span;
import dalralix.com.runengine2.utils.TimeSpan;

public class SceneAudioEventQueuer {
    private static final String TAG = "SceneAudioManager";

    private final AudioSettings mSettings;

    /**
     * Held weakly so this queuer does not keep the context or engine alive; each scheduling call
     * must check that they still exist.
     */
    private final WeakReference<Context> mContext;
    private final WeakReference<RunEngineManager> mRunEngineManager;

    public SceneAudioEventQueuer(@NonNull AudioSettings settings,
                                    @NonNull RunEngineManager runEngineManager,
                                    @NonNull Context context) {
        mSettings = settings;
        mContext = new WeakReference<>(context);
        mRunEngineManager = new WeakReference<>(runEngineManager);
    }

    public boolean scheduleFixedTimeScene(@NonNull TimedScene scene) {
        // The cue is cast to long before the span is built, so a fractional cue loses its
        // fraction, e.g. 12.7 becomes 12 seconds.
        Span timeSpan = new TimeSpan(TimeUnit.SECONDS, (long) scene.getCue());
        return scheduleScene(scene, timeSpan, RunEventPrompt.NO_LEEWAY_TIME);
    }

    public boolean scheduleFixedDistanceScene(@NonNull FixedPositionScene scene) {
        Span distanceSpan = new DistanceSpan(DistanceUnit.METERS, scene.getCue());
        return scheduleScene(scene, distanceSpan, RunEventPrompt.NO_LEEWAY_DISTANCE);
    }

    /**
     * Scenes scheduled through this overload may not interrupt playing audio, since
     * allowPlayInterrupt is always false here.
     */
    public boolean scheduleScene(ZombieScene scene, Span contactSpan, Span leeway) {
        return scheduleScene(scene, new RunEventPrompt(contactSpan, leeway, RunEventPrompt.Priority.HIGH, true), false);
    }

    /**
     * Returns false and queues nothing if either weak reference has been cleared; true means only
     * that the node was handed to the engine, not that it played.
     */
    public boolean scheduleScene(ZombieScene scene, RunEventPrompt contactPrompt, boolean allowPlayInterrupt) {
        Context context = mContext.get();
        if (context == null) {
            Log.e(TAG,"CONTEXT HAS BEEN GC'D CAN'T SCHEDULE:" + scene.toString());
            return false;
        }

        RunEngineManager runEngineManager = mRunEngineManager.get();
        if (runEngineManager == null) {
            Log.e(TAG,"RunEngineManager HAS BEEN GC'D CAN'T SCHEDULE"+ scene.toString());
            return false;
        }

        // The audio file lives in the app's private files directory under a name keyed by the
        // scene identifier, e.g. identifier 42 maps to sceneAudio42.
        String fileName = "sceneAudio" + scene.getIdentifier();
        File audioFile = new File(context.getFilesDir(), fileName);

        AudioRunEventInfo info = new AudioRunEventInfo(AudioRunEventInfo.ICON_ID.CLIP);
        // Only titled scenes carry pre- and post-completion titles; other scenes get an info
        // holding just the clip icon and the scene identifier.
        if (scene instanceof TitledScene) {
            info.setPreCompletionTitle(((TitledScene) scene).getPreCompletionTitle());
            info.setPostCompletionTitle(((TitledScene) scene).getPostCompletionTitle());
        }
        info.setSceneIdentifier(scene.getIdentifier());

        AssetFileAudioRunEvent sceneAudioEvent = new AssetFileAudioRunEvent(
                 scene.getIdentifier(),
                audioFile,
                 scene.getAudioAsset().getFileHandle(),
                mSettings,
                info,
                allowPlayInterrupt);

        RunQueueNode node = new RunQueueNode(sceneAudioEvent, contactPrompt);
        runEngineManager.addRunEvent(node);
        return true;
    }
}
