/*
 * Plays audio from a file path, optionally starting at a bookmarked position, through an
 * asynchronously prepared MediaPlayer whose completion and errors are handled by
 * MediaPlayerAudioNode.
 */
package com.dalralix.libs.audio.engine.nodes;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalralix.libs.audio.engine.NodeOnFinishListener;

import java.io.IOException;

/**
 * An AudioNode based on a path to a file
 */
public class FilePathAudioNode extends MediaPlayerAudioNode {
    private static final String TAG = "FilePathAudioNode";

    @NonNull
    private final String mPath;

    @Nullable
    private final Integer mBookmark;

    public FilePathAudioNode(@NonNull String name, @NonNull String path, @Nullable Integer bookmark, @Nullable NodeOnFinishListener listener) {
        super(name, listener);
        mPath = path;
        mBookmark = bookmark;
    }

    @Override
    protected void prepare() {
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(mPath);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnCompletionListener(this);
            // Wraps the shared onPrepared so the seek is issued before didPrepare() signals
            // readiness; for example, a bookmark of 90000 starts playback 90 seconds in.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if(mBookmark != null) {
                        // Seek value is in milliseconds and is issued once preparation has finished.
                        mp.seekTo(mBookmark);
                    }
                    FilePathAudioNode.this.onPrepared(mp);
                }
            });
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setLooping(mDoesImmediateLoop);
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            // A bad path or a player in the wrong state ends the node as if playback had
            // completed.
            onCompletion(null);
        }
    }
}
