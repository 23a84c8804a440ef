/*
 * Dagger factory that makes a new AudioSettingsFactory on every get call. It fetches the
 * SettingsRepository from the provider at that moment rather than at construction. create is a
 * static shorthand for the constructor.
 */
package com.dalralix.virtualrace.audio;

import com.dalralix.virtualrace.data.repositories.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioSettingsFactory_Factory implements Factory<AudioSettingsFactory> {

    private final Provider<SettingsRepository> settingsRepositoryProvider;

    public AudioSettingsFactory_Factory(Provider<SettingsRepository> settingsRepositoryProvider) {

        // This null check runs only when Java assertions are enabled.
        assert settingsRepositoryProvider != null;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
    }

    @Override
    public final AudioSettingsFactory get() {

        return new AudioSettingsFactory(settingsRepositoryProvider.get());
    }

    public static Factory<AudioSettingsFactory> create(Provider<SettingsRepository> settingsRepositoryProvider) {
        return new AudioSettingsFactory_Factory(settingsRepositoryProvider);
    }
}
