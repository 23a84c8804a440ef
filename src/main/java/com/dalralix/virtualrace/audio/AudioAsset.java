/*
 * Immutable pairing of an audio file handle with its duration, both fixed at construction.
 */
package com.dalralix.virtualrace.audio;

import com.dalralix.coreutils.files.FileHandle;

public class AudioAsset {

    /**
     * Stored exactly as passed; this class sets no unit or range for it.
     */
    private final double mDuration;
    private final FileHandle mFileHandle;

    public AudioAsset(double duration, FileHandle fileHandle) {
        mDuration = duration;
        mFileHandle = fileHandle;
    }

    public double getDuration() {
        return mDuration;
    }

    public FileHandle getFileHandle() {
        return mFileHandle;
    }
}
