/*
 * Plays a playlist during the run by queuing one track at a time as a low-priority run event. The
 * constructor counts the playlist's tracks and builds a play order of row positions, shuffled when
 * the settings ask for it. It then subscribes to run status events: STARTED enables chaining and
 * queues a track, while STOPPED, errors or completion disable it. Each queued track, when it
 * finishes or fails, queues the next one while chaining is enabled. getNextTrackData walks the
 * play order on from the last position, skipping tracks whose file is missing or cannot be opened.
 */
package com.dalralix.virtualrace.audio.music;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dalralix.virtualrace.audio.AudioSettings;
import com.dalralix.virtualrace.audio.runEvents.AudioRunEventInfo;
import com.dalralix.virtualrace.audio.runEvents.FilePathAudioRunEvent;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subscribers.DefaultSubscriber;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import dalralix.com.runengine2.RunEngineManager;
import dalralix.com.runengine2.runevents.RunEventPrompt;
import dalralix.com.runengine2.runevents.RunQueueNode;
import dalralix.com.runengine2.utils.TimeSpan;

/**
 * manages playing music from a playlist during the run. Scheduling is based on the elapsed run
 * time, not the distance traveled.
 */
public class PlaylistMusicEventQueuer {
    private static final String TAG = "PlaylistMusicManager";

    /**
     * Leeway given to each track's prompt, letting it start up to two minutes after its target
     * time.
     */
    private static final TimeSpan PLAYLIST_LEEWAY = new TimeSpan(TimeUnit.MINUTES, 2);
    private static final TimeSpan SONG_GAP = new TimeSpan(TimeUnit.SECONDS, 2); //  how long to leave
                                                                                //  silence between each song

    private final AudioSettings mSettings;
    final WeakReference<Context> mContext;
    private final WeakReference<RunEngineManager> mRunEngineManager;

    //  state mgmt
    private int mCurrentTrackListIndex = -1;
    /**
     * Holds cursor row positions 0..n-1 in play order; mCurrentTrackListIndex points into this
     * list and starts at -1 so the first advance lands on 0.
     */
    private ArrayList<Integer> mTrackList = new ArrayList<>();
    private boolean mIsEmptyPlaylist = false; //  no playlist set or the playlist has no tracks
    boolean mShouldQueueNext = false; // gating mechanism based on whether the run is started or stopped

    public PlaylistMusicEventQueuer(@NonNull AudioSettings settings,
                                    @NonNull Flowable<RunEngineManager.RunStatus> audioControlEvents,
                                    @NonNull RunEngineManager runEngineManager,
                                    @NonNull Context context) {
        mSettings = settings;
        mContext = new WeakReference<>(context);
        mRunEngineManager = new WeakReference<>(runEngineManager);

        // A negative playlist id means no playlist; nothing is subscribed to in that case, so
        // chaining stays disabled and no track is ever queued.
        if (settings.getPlaylistId() < 0L) {
            //  no playlist provided at all
            mIsEmptyPlaylist = true;
        } else {
            // This cursor is used only to count tracks and is closed right away; each later track
            // lookup runs a fresh query.
            Cursor tracksCursor = getTracksCursor(context);

            int numTracks = 0;
            if (tracksCursor != null) {
                numTracks = tracksCursor.getCount();
                tracksCursor.close();
            }

            // An empty or unreadable playlist still subscribes below, but getNextTrackData then
            // returns null and queueNextTrack only logs.
            if (numTracks == 0) {
                Log.d(TAG, "EMPTY PLAYLIST, DEFAULTING TO SILENCE");
                mIsEmptyPlaylist = true;
            }

            // For example, three tracks give [0, 1, 2], which shuffling may turn into [2, 0, 1].
            for (int i = 0; i < numTracks; i ++) {
                mTrackList.add(i);
            }
            if (settings.shouldShuffleMusic()) {
                Collections.shuffle(mTrackList);
            }

            audioControlEvents.subscribe(new DefaultSubscriber<RunEngineManager.RunStatus>() {
                @Override
                public void onNext(RunEngineManager.RunStatus runStatus) {
                    switch (runStatus) {
                        case STARTED:
                            // The flag is set before queuing so that the completion callback of
                            // this first track chains the next one.
                            mShouldQueueNext = true;
                            Context context = mContext.get();
                            if (context != null) {
                                queueNextTrack(getNextTrackData(context));
                            }
                            break;
                        case STOPPED:
                            mShouldQueueNext = false;
                            break;
                    }
                }

                @Override
                public void onError(Throwable t) {
                    mShouldQueueNext = false;
                }

                @Override
                public void onComplete() {
                    mShouldQueueNext = false;
                }
            });
        }
    }

    /**
     * Returns early when there is no track, a missing path or title, or a cleared context or
     * engine; no completion callback is then attached, so the chain of tracks stops until the next
     * STARTED status.
     */
    final void queueNextTrack(final MusicTrackData trackData) {
        if (trackData == null || trackData.getPath() == null || trackData.getTrackName() == null) {
            Log.i(TAG, "failed to load a track from playlist " + mSettings.getPlaylistId());
            return;
        }

        final Context context = mContext.get();
        if (context == null) {
            Log.e(TAG, " context was GC'd before playback!!");
            return;
        }

        RunEngineManager runEngineManager = mRunEngineManager.get();
        if (runEngineManager == null) {
            Log.e(TAG, " RunEngineManager was GC'd before playback!!");
            return;
        }

        FilePathAudioRunEvent audioEvent = new FilePathAudioRunEvent("Playlist:" + trackData.toString(),
                trackData.getPath(),
                trackData.getTrackName(),
                mSettings,
                new AudioRunEventInfo(
                        AudioRunEventInfo.ICON_ID.MUSIC,
                        trackData.getTrackName(),
                        trackData.getTrackName(),
                        trackData.getArtistName(),
                        trackData.getAlbumArtPath()));

        // The callbacks are attached before the event is queued. Both completion and error move on
        // to the next track, but only while mShouldQueueNext is still true, so a STOPPED status
        // ends the chain after the current track.
        audioEvent.getEventCompletable()
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mShouldQueueNext) {
                            queueNextTrack(getNextTrackData(context));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "error while playing track " + trackData.toString(), throwable);
                        if (mShouldQueueNext) {
                            queueNextTrack(getNextTrackData(context));
                        }
                    }
                });

        // The prompt time is the current elapsed run time plus the two second gap, in TimeSpan's
        // default unit; e.g. at 60 seconds elapsed the track is due at 62 seconds.
        TimeSpan defaultPriorityWallTime =
                new TimeSpan(TimeSpan.getDefaultUnit(),
                        (long) SONG_GAP.getValueDefaultUnits() +
                                (long) runEngineManager.getCurrentElapsedTime().getValueDefaultUnits());

        RunQueueNode node = new RunQueueNode(audioEvent,
                new RunEventPrompt<>(
                        defaultPriorityWallTime,
                        PLAYLIST_LEEWAY,
                        RunEventPrompt.Priority.LOW,
                        !mSettings.canInterruptMusic()));
        mRunEngineManager.get().addRunEvent(node);
    }

    @Nullable
    private Cursor getTracksCursor(@NonNull Context context) {

        // Queries the members of the configured playlist on external storage, reading the path,
        // title, artist, id and album id columns.
        Uri uri = MediaStore.Audio.Playlists.Members.getContentUri("external", mSettings.getPlaylistId());
        Log.d(TAG, "\t Uri as String= " + uri.toString());
        String[] mProjection = new String[] {
                Media.DATA,
                Media.TITLE,
                Media.ARTIST,
                Media._ID,
                Media.ALBUM_ID
        };
        // The query goes through the weakly held context rather than the parameter, and returns
        // null once that context has been collected.
        return mContext.get()!= null ?
                (mContext.get()).getContentResolver().query(uri, mProjection, null, null, null)
        : null;

    }

    @Nullable
    final MusicTrackData getNextTrackData(@NonNull Context context) {
        if (mIsEmptyPlaylist) {
            return null;
        }

        Cursor tracksCursor = getTracksCursor(context);
        if (tracksCursor == null) {
            return null;
        }

        int numTracks = tracksCursor.getCount();

        // try each track at most once, starting after the last one played
        for (int i = 0; i < numTracks; i ++) {
            mCurrentTrackListIndex++;

            // wrap around to the start of the track list
            mCurrentTrackListIndex %= numTracks;

            // The cursor count can exceed the play order's size if the playlist grew since
            // construction, so an index past the list restarts at 0. Example with order [2, 0, 1]:
            // index -1 becomes 0 and reads row 2, the next call reads row 0, then row 1, then
            // wraps back to row 2.
            if (mCurrentTrackListIndex >= mTrackList.size()) {
                mCurrentTrackListIndex = 0;
            }

            tracksCursor.moveToPosition(mTrackList.get(mCurrentTrackListIndex));

            int filePathColumnIndex = tracksCursor.getColumnIndex(Media.DATA);
            String fileName = null;
            // A missing row or unreadable column becomes the placeholder path NULL, so a bad row
            // goes through the same skip checks instead of throwing.
            try {
                fileName = tracksCursor.getString(filePathColumnIndex);
            } catch (CursorIndexOutOfBoundsException ex) {
                fileName = "NULL";
            }
            if (fileName == null) {
                fileName = "NULL";
            }

            Log.d(TAG, "Song path: " + fileName);
            if (checkMusicFileExists(fileName)) {
                Log.d(TAG,"\t Got track file");
                if (validateTrackAtPath(fileName)) {
                    int titleColumnIndex = tracksCursor.getColumnIndex(Media.TITLE);
                    int artistColumnIndex = tracksCursor.getColumnIndex(Media.ARTIST);
                    int albumIdColumnIndex = tracksCursor.getColumnIndex(Media.ALBUM_ID);

                    String artist = tracksCursor.getString(artistColumnIndex);
                    String song = tracksCursor.getString(titleColumnIndex);
                    // The ALBUM_ID column is read as the album id to build an album art content URI.
                    Long albumId = tracksCursor.getLong(albumIdColumnIndex);
                    // The album art is kept as a content URI string built by appending the album
                    // id to the album art base URI, not as a file path.
                    String albumArt = ContentUris
                            .withAppendedId(Uri.parse("content://media/external/audio/albumart"), albumId)
                            .toString();
                    Log.d(TAG,"\t valid track found; close track cursor");
                    // The cursor is closed on both the success path and the exhausted path; the
                    // constructor's counting cursor is closed separately.
                    tracksCursor.close();
                    return new MusicTrackData(fileName, artist, song, albumArt);
                } else {
                    // the playlist contains a file that can't be played, skip it
                    Log.d(TAG,"\t Invalid mp3 file, skip this, keep on searching...");
                }
            } else {
                // the file doesn't exist in the fileSystem anymore..
                Log.d(TAG,"\t No track file, skip this, keep searching...");
            }
        }

        //  if no valid songs found
        Log.d(TAG,"\t close track cursor");
        tracksCursor.close();
        return null;
    }

    private boolean checkMusicFileExists(String musicFilePath) {
        File f = new File(musicFilePath);
        return f.exists();
    }

    /**
     * Returns true only if MediaPlayer accepts the path as a data source; any exception counts as
     * invalid, and the player is released either way.
     */
    private boolean validateTrackAtPath(String fileToValidate) {
        Log.d(TAG, "validateTrackAtPath()");
        // setting the data source is enough to check the file can be opened;
        // release() frees the resources held by the MediaPlayer
        MediaPlayer mp = new MediaPlayer();
        boolean result = false;
        try {
            mp.setDataSource(fileToValidate);
            result = true;
        } catch (IOException ex) {
            Log.e(TAG, "Invalid Music resource: " + fileToValidate, ex);
        } catch (Exception ex) {
            Log.e(TAG, "IllegalStateException for file: " + fileToValidate, ex);
        } finally {
            mp.release();
        }
        return result;
    }
}
