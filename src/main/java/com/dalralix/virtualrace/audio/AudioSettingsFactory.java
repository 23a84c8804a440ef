/*
 * Builds a fresh AudioSettings from the stored preferences on each call to getAudioSettings.
 * Distance announcements are always imperial or metric, never NONE, based on the unit preference.
 * Only the internal music mode copies playlist, shuffle, loop, interrupt and volume. The external
 * mode sets just the source, and any other mode keeps the defaults from AudioSettings.
 */
package com.dalralix.virtualrace.audio;

import android.support.annotation.NonNull;

import com.dalralix.virtualrace.data.repositories.SettingsRepository;

import javax.inject.Inject;

public class AudioSettingsFactory {

    private SettingsRepository settingsRepository;

    @Inject
    public AudioSettingsFactory(@NonNull SettingsRepository settingsRepository) {

        this.settingsRepository = settingsRepository;
    }

    public AudioSettings getAudioSettings() {

        int mode = settingsRepository.getMusicMode();

        AudioSettings settings = new AudioSettings();
        // Distances are announced in the units the runner chose.
        settings.setDistanceAnnounceType(settingsRepository.getShouldUseImperialUnits()
                ? AudioSettings.DistanceAnnounceType.IMPERIAL : AudioSettings.DistanceAnnounceType.METRIC);

        // Mode 2 plays music from the app, mode 3 leaves it to an external player
        switch (mode) {
            // The stored volume is pushed into the new settings' processor here, so its stream
            // starts at that level instead of the default 1.0.
            case SettingsRepository.MUSIC_MODE_INTERNAL:
                settings.setMusicSource(AudioSettings.MusicSource.INTERNAL);
                settings.setPlaylistId(settingsRepository.getMusicPlaylistId());
                settings.setShuffleMusic(settingsRepository.getMusicShouldBeShuffled());
                settings.setLoopMusic(settingsRepository.getMusicShouldLoop());
                settings.setInterruptMusic(settingsRepository.getMusicIsInterruptible());
                settings.setMusicVolume(settingsRepository.getMusicVolume());
                break;
            // Playlist, shuffle, loop and volume stay at their AudioSettings defaults, since the
            // app does not play the music itself.
            case SettingsRepository.MUSIC_MODE_EXTERNAL:
                settings.setMusicSource(AudioSettings.MusicSource.EXTERNAL);
                break;
            // Unknown or unset modes leave the music source at NONE.
            default:
                break;
        }

        return settings;
    }
}
