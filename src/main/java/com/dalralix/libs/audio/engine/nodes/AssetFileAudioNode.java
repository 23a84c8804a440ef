/*
 * Copies the bytes behind a FileHandle into a local File on a background thread, then plays that
 * file through a MediaPlayer. prepare() starts the copy if the constructor did not. While the copy
 * thread is alive, prepare() polls it every 300 ms on a Handler until the thread has terminated,
 * then calls postPrepare(). postPrepare() opens the copied file, hands its descriptor to an
 * asynchronously preparing MediaPlayer and registers this node as its listener. cleanUp() releases
 * the player, closes the handle and deletes the local copy.
 */
package com.dalralix.libs.audio.engine.nodes;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalralix.coreutils.StreamUtils;
import com.dalralix.coreutils.files.FileHandle;
import com.dalralix.libs.audio.engine.NodeOnFinishListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An AudioNode that copies a FileHandle's contents to a local file and plays that file.
 */
public class AssetFileAudioNode extends MediaPlayerAudioNode {
    private static final String TAG = "AssetFileAudioNode";
    /**
     * 32 KiB chunk size, used by writeFile for each read and write.
     */
    private static final int BUFFER_LEN = 32 * 1024;

    /**
     * Destination of the copy and the source later handed to the MediaPlayer; it is deleted in
     * cleanUp().
     */
    final File mFile;
    final FileHandle mFileHandle;
    /**
     * Null until prepAudioFile() runs; prepare() uses it both to decide whether to start the copy
     * and to tell when the copy is done.
     */
    Thread copyThread = null;

    public AssetFileAudioNode(@NonNull String name, @NonNull File file, @NonNull FileHandle fileHandle, @Nullable NodeOnFinishListener listener, boolean prepNow) {
        super(name, listener);
        mFile = file;
        mFileHandle = fileHandle;

        // With prepNow the copy starts at construction, so it may already be finished by the time
        // prepare() is called.
        if (prepNow) {
            prepAudioFile();
        }
    }

    /**
     * Will return immediately - the file is copied on a background thread.
     */
    public void prepAudioFile() {
        // Each call creates a new thread and replaces the reference held in copyThread.
        copyThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // With a null handle nothing is written and the thread ends at once.
                if (mFileHandle != null) {
                    InputStream inputStream = mFileHandle.open();
                    writeFile(inputStream, mFile);
                    StreamUtils.closeQuietly(inputStream);
                }
            }
        });
        copyThread.start();
    }

    @Override
    protected void prepare() {
        if (copyThread == null) {
            prepAudioFile();
        }
        // See if a Thread is still running...
        if (copyThread != null && copyThread.isAlive()) {
            // ... so post a handler with a delayed runnable for sometime in the future
            final Handler handler = new Handler();
            // The Handler is created on the calling thread, so that thread needs a Looper. Each
            // tick checks the thread state: a copy lasting 700 ms is checked at about 300, 600 and
            // 900 ms, and postPrepare() runs on the third check.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (copyThread.getState() == Thread.State.TERMINATED) {
                        postPrepare();
                    } else {
                        handler.postDelayed(this, 300);
                    }
                }
            }, 300);
        } else {
            // Has been prepared to the point we can postPrepare() now
            postPrepare();
        }
    }

    final void postPrepare() {
        try {
            mMediaPlayer = new MediaPlayer();

            FileInputStream inputStream = new FileInputStream(mFile);
            FileDescriptor fd = inputStream.getFD();


            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(fd);
            // prepareAsync returns at once; onPrepared later calls didPrepare().
            mMediaPlayer.prepareAsync();
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setLooping(mDoesImmediateLoop);

            // The platform allows the caller to close the descriptor once setDataSource has
            // returned, because the player keeps its own reference.
            StreamUtils.closeQuietly(inputStream);

        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            // A failure is reported as a completion, so the node finishes through onCompletion
            // unless an interval loop or an immediate loop is set.
            onCompletion(null);
        }
    }

    static void writeFile(InputStream inputStream, File targetFile) {
        try {
            BufferedInputStream bis = new BufferedInputStream(inputStream);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(targetFile));

            int bytes_read = 0;
            byte[] buffer = new byte[BUFFER_LEN];

            // read returns -1 at end of stream, which ends the loop; a read of 0 bytes writes
            // nothing and the loop continues.
            while ((bytes_read = bis.read(buffer, 0, BUFFER_LEN)) >= 0) {
                bos.write(buffer, 0, bytes_read);
            }

            bos.flush();
            bos.close();
            bis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // can be implemented by subclasses
    @Override
    protected void cleanUp() {
        super.cleanUp();
        // The handle is closed here rather than after the copy, so its resources stay held until
        // the node is cleaned up.
        StreamUtils.closeQuietly(mFileHandle);
        mFile.delete();
    }
}
