/*
 * Plays a slice of a shared file described by an AssetFileDescriptor. Its descriptor, start offset
 * and length go to a MediaPlayer that prepares asynchronously and reports back through the
 * listener methods inherited from MediaPlayerAudioNode.
 */
package com.dalralix.libs.audio.engine.nodes;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalralix.libs.audio.engine.NodeOnFinishListener;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * An AudioNode based on a file descriptor, passing in the values obtained from
 * getFileDescriptor(), getStartOffset() and getLength()
 */
public class AssetFileDescriptorAudioNode extends MediaPlayerAudioNode {
    private static final String TAG = "AssetFileDescriptorAudioNode";

    /**
     * Not closed by this node; the inherited cleanUp only releases the player.
     */
    private final AssetFileDescriptor mAssetFileDescriptor;

    public AssetFileDescriptorAudioNode(@NonNull String name, @NonNull AssetFileDescriptor afd, @Nullable NodeOnFinishListener listener) {
        super(name, listener);
        this.mAssetFileDescriptor = afd;
    }

    @Override
    protected void prepare() {
        try {
            mMediaPlayer = new MediaPlayer();

            FileDescriptor fileDescriptor = mAssetFileDescriptor.getFileDescriptor();
            long startOffset = mAssetFileDescriptor.getStartOffset();
            long length = mAssetFileDescriptor.getLength();

            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Offset and length confine playback to the asset's bytes within the larger file; for
            // example, offset 1024 and length 4096 play bytes 1024 to 5119.
            mMediaPlayer.setDataSource(fileDescriptor, startOffset, length);
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setLooping(mDoesImmediateLoop);
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            // An IOException or IllegalStateException is treated as the end of playback, so the
            // node still finishes.
            onCompletion(null);
        }
    }
}
