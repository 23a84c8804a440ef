/*
 * Holds the audio preferences for a run: music source, distance announcement units, playlist,
 * shuffle, loop and interrupt flags, plus a music volume exposed as a stream. The volume lives in
 * a BehaviorProcessor, so a subscriber gets the current level at once and every later change. The
 * step methods read that latest value and push the adjusted one. The other settings are plain
 * fields that start at NONE, zero or false, except interrupting, which starts true.
 */
package com.dalralix.virtualrace.audio;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

public class AudioSettings {

    public enum DistanceAnnounceType {
        METRIC,
        IMPERIAL,
        NONE
    }

    public enum MusicSource {

        INTERNAL("internal"),
        EXTERNAL("external"),
        NONE("none");

        private final String key;

        MusicSource(String s) {
            key = s;
        }

        /**
         * The lowercase key that getEnum matches against.
         */
        final String getValue() {
            return key;
        }

        /**
         * Gets the enum value for the given setting name
         * @param settingName to find the mode for
         * @return the mode from the string
         */
        static MusicSource getEnum(String settingName) {

            // Null input yields null. Any other string that matches no key, ignoring case, throws
            // IllegalArgumentException, so "Internal" maps to INTERNAL and "radio" throws.
            if (settingName == null) {
                return null;
            }

            final MusicSource[] all = MusicSource.values();
            for (MusicSource item : all) {
                if (item.getValue().equalsIgnoreCase(settingName)) {
                    return item;
                }
            }
            throw new IllegalArgumentException("unrecognised enum " + settingName);
        }
    }

    /**
     * Bounds for increaseVolume and decreaseVolume only; setMusicVolume pushes whatever value it
     * is given.
     */
    private static float MAX_VOLUME = 1.0f;
    private static float MIN_VOLUME = 0.1f;

    private MusicSource mMusicSource = MusicSource.NONE;
    private DistanceAnnounceType mAnnounceType = DistanceAnnounceType.NONE;
    private long mPlaylistId = 0;
    private boolean mShouldShuffle = false;
    private boolean mCanInterrupt = true;
    private boolean loopMusic = false;

    /**
     * Seeded with 1.0, so getValue in the step methods always has a value to unbox.
     */
    private final BehaviorProcessor<Float> mMusicVolumeProcessor = BehaviorProcessor.createDefault(1.0f);

    public Flowable<Float> getMusicVolumeFlow()
    {
        return mMusicVolumeProcessor;
    }

    public void setMusicVolume(float volume) {
        mMusicVolumeProcessor.onNext(volume);
    }

    /**
     * Raises the volume by 0.1 up to 1.0 and returns the new level, e.g. 0.95 becomes min(1.05,
     * 1.0) = 1.0. A level already at or above the maximum is left untouched and MAX_VOLUME is
     * returned, so nothing new is emitted.
     */
    public float increaseVolume() {

        float value = mMusicVolumeProcessor.getValue();

        if (value >= MAX_VOLUME) {
            return MAX_VOLUME;
        }

        value = Math.min(value + .1f, MAX_VOLUME);
        setMusicVolume(value);

        return value;
    }

    /**
     * Lowers the volume by 0.1 down to 0.1 and returns the new level, e.g. 0.15 becomes max(0.05,
     * 0.1) = 0.1. At or below the minimum it returns MIN_VOLUME without emitting.
     */
    public float decreaseVolume() {

        float value = mMusicVolumeProcessor.getValue();

        if (value <= MIN_VOLUME) {
            return MIN_VOLUME;
        }

        value = Math.max(value - .1f, MIN_VOLUME);
        setMusicVolume(value);

        return value;
    }

    public MusicSource getMusicSource() {
        return mMusicSource;
    }

    public void setMusicSource(MusicSource musicSource) {
        this.mMusicSource = musicSource;
    }

    public long getPlaylistId() {
        return mPlaylistId;
    }

    public void setPlaylistId(long playlistId) {
        mPlaylistId = playlistId;
    }

    public void setShuffleMusic(boolean shouldShuffle) {
        mShouldShuffle = shouldShuffle;
    }

    public boolean shouldShuffleMusic() {
        return mShouldShuffle;
    }

    public void setInterruptMusic(boolean shouldInterrupt) {
        mCanInterrupt = shouldInterrupt;
    }

    public boolean canInterruptMusic() {
        return mCanInterrupt;
    }

    public void setLoopMusic(boolean loopMusic) {
        this.loopMusic = loopMusic;
    }

    public boolean musicShouldLoop() {
        return loopMusic;
    }

    public void setDistanceAnnounceType(DistanceAnnounceType announceType) {
        mAnnounceType = announceType;
    }

    public DistanceAnnounceType getDistanceAnnounceType() {
        return mAnnounceType;
    }
}
