/*
 * Builds the run's audio pieces from the audio settings and the run status stream: a playlist
 * queuer only when the music source is INTERNAL, a pause controller fed with a paused/not-paused
 * boolean stream, and a distance announcer whose flag depends on the announce type. After
 * construction the class only forwards volume changes to the settings.
 */
package com.dalralix.virtualrace.audio;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalralix.libs.audio.engine.PauseNodeController;
import com.dalralix.virtualrace.audio.music.PlaylistMusicEventQueuer;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import dalralix.com.runengine2.RunEngineManager;

public class RunAudioCoordinator {
    public static final String TAG = "RunAudioCoordinator";

    @NonNull
    private final AudioSettings mAudioSettings;

    @Nullable
    private final PlaylistMusicEventQueuer mPlaylistMusicEventQueuer;
    @Nullable
    private final DistanceAnnouncer mDistanceAnnouncer;
    private final PauseNodeController mPauseNodeController;

    public RunAudioCoordinator(@NonNull AudioSettings audioSettings,
                               @NonNull Flowable<RunEngineManager.RunStatus> audioControlEvents,
                               @NonNull RunEngineManager runEngineManager,
                               @NonNull Context context) {
        mAudioSettings = audioSettings;
        // The flag handed to PauseNodeController is false when the playlist queuer is created and
        // true for any other music source.
        boolean playMusic = false;
        if (mAudioSettings.getMusicSource() == AudioSettings.MusicSource.INTERNAL) {
            mPlaylistMusicEventQueuer = new PlaylistMusicEventQueuer(
                    audioSettings, audioControlEvents, runEngineManager, context);
            playMusic = false;
        } else {
            mPlaylistMusicEventQueuer = null;
            playMusic = true;
        }

        mPauseNodeController = new PauseNodeController(
                audioControlEvents
                        .map(new Function<RunEngineManager.RunStatus, Boolean>() {
                            @Override
                            public Boolean apply(RunEngineManager.RunStatus runStatus) throws Exception {
                                switch (runStatus) {
                                    case PAUSED:
                                        return true;
                                    default:
                                        return false;
                                }
                            }
                        }).toObservable(),
                playMusic);

        // METRIC passes true and IMPERIAL false as the last argument; any other announce type
        // leaves no announcer.
        switch (audioSettings.getDistanceAnnounceType()) {
            case IMPERIAL:
                mDistanceAnnouncer = new DistanceAnnouncer(context, runEngineManager, false);
                break;
            case METRIC:
                mDistanceAnnouncer = new DistanceAnnouncer(context, runEngineManager, true);
                break;
            default:
                mDistanceAnnouncer = null;
                break;
        }
    }

    /**
     * Both volume methods return whatever float the settings report after the change.
     */
    public float increaseVolume() {
        return mAudioSettings.increaseVolume();
    }

    public float decreaseVolume() {
        return mAudioSettings.decreaseVolume();
    }
}
