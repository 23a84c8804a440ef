/*
 * Builds TrackerSettingsViewModel instances for dependency injection. Each get call draws a
 * context, a settings repository and a theme manager from their providers and constructs a new
 * view model. The members injector then fills that view model's injected fields before it is
 * returned. The static create method only wraps the constructor.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import android.content.Context;

import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TrackerSettingsViewModel_Factory implements Factory<TrackerSettingsViewModel> {
  private final MembersInjector<TrackerSettingsViewModel> trackerSettingsViewModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public TrackerSettingsViewModel_Factory(
      MembersInjector<TrackerSettingsViewModel> trackerSettingsViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider) {
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, when get uses it.
    assert trackerSettingsViewModelMembersInjector != null;
    this.trackerSettingsViewModelMembersInjector = trackerSettingsViewModelMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public final TrackerSettingsViewModel get() {
    // Providers are queried on every call and a new view model is returned each time, so callers
    // that need one shared instance must keep it themselves.
    return MembersInjectors.injectMembers(
        trackerSettingsViewModelMembersInjector,
        new TrackerSettingsViewModel(
            contextProvider.get(), settingsRepositoryProvider.get(), themeManagerProvider.get()));
  }

  public static Factory<TrackerSettingsViewModel> create(
      MembersInjector<TrackerSettingsViewModel> trackerSettingsViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new TrackerSettingsViewModel_Factory(
        trackerSettingsViewModelMembersInjector,
        contextProvider,
        settingsRepositoryProvider,
        themeManagerProvider);
  }
}
