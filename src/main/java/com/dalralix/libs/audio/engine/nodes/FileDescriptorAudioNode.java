/*
 * Plays audio from an AssetFileDescriptor that is given either at construction or later through
 * setDescriptor, with no finish listener. Listeners and looping are set on the new MediaPlayer
 * before its data source, and then the player prepares asynchronously.
 */
package com.dalralix.libs.audio.engine.nodes;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.FileDescriptor;
import java.io.IOException;

public class FileDescriptorAudioNode extends MediaPlayerAudioNode {
    protected static final String TAG = "FileDescriptorAudioNode";
    protected AssetFileDescriptor mDescriptor;

    /**
     * Leaves the descriptor null, so setDescriptor must be called before prepare().
     */
    public FileDescriptorAudioNode(String name) {
        this(name, null);
    }


    public FileDescriptorAudioNode(String name, AssetFileDescriptor descriptor) {
        super(name, null);
        mDescriptor = descriptor;
    }

    /**
     * Takes effect at the next prepare(); a player that has already been built keeps its old
     * source.
     */
    public void setDescriptor(AssetFileDescriptor descriptor) {
        mDescriptor = descriptor;
    }


    @Override
    protected void prepare() {
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setLooping(mDoesImmediateLoop);

            FileDescriptor d = mDescriptor.getFileDescriptor();
            long offset = mDescriptor.getStartOffset();
            long length = mDescriptor.getLength();

            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(d, offset, length);
            mMediaPlayer.prepareAsync();

        } catch (IOException | IllegalStateException e) {

            e.printStackTrace();
            // Errors from the player setup end the node through the same completion path used for
            // natural playback end.
            onCompletion(null);
        }
    }
}
