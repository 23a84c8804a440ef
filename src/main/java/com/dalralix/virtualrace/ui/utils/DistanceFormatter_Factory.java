/*
 * Supplies DistanceFormatter instances to Dagger. The static create wraps the two providers, and
 * each get asks both providers for a value before building a new formatter, so whether the Context
 * and SettingsRepository are shared between formatters is up to those providers.
 */
package com.dalralix.virtualrace.ui.utils;

import android.content.Context;

import com.dalralix.virtualrace.data.repositories.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() creates a new DistanceFormatter from the same two providers.
 */
public final class DistanceFormatter_Factory implements Factory<DistanceFormatter> {
    private final Provider<Context> contextProvider;
    private final Provider<SettingsRepository> settingsRepositoryProvider;

    public DistanceFormatter_Factory(Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsRepositoryProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert settingsRepositoryProvider != null;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
    }

    @Override
    public DistanceFormatter get() {
        // Context is fetched before SettingsRepository, matching the constructor's parameter
        // order.
        return new DistanceFormatter(contextProvider.get(), settingsRepositoryProvider.get());
    }

    public static Factory<DistanceFormatter> create(Provider<Context> contextProvider,
            Provider<SettingsRepository> settingsRepositoryProvider) {
        return new DistanceFormatter_Factory(contextProvider, settingsRepositoryProvider);
    }
}
