package com.dalralix.virtualrace.run;

import android.content.Context;

import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.run.fit.GoogleFitManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new TrackerFactory on every get from the context, settings and Google Fit providers.
 */
public final class TrackerFactory_Factory implements Factory<TrackerFactory> {
  private final Provider<Context> baseContextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<GoogleFitManager> googleFitManagerProvider;

  public TrackerFactory_Factory(
      Provider<Context> baseContextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GoogleFitManager> googleFitManagerProvider) {
    assert baseContextProvider != null;
    this.baseContextProvider = baseContextProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert googleFitManagerProvider != null;
    this.googleFitManagerProvider = googleFitManagerProvider;
  }

  @Override
  public TrackerFactory get() {
    return new TrackerFactory(
        baseContextProvider.get(), settingsRepositoryProvider.get(), googleFitManagerProvider.get());
  }

  public static Factory<TrackerFactory> create(
      Provider<Context> baseContextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<GoogleFitManager> googleFitManagerProvider) {
    return new TrackerFactory_Factory(
        baseContextProvider, settingsRepositoryProvider, googleFitManagerProvider);
  }
}
