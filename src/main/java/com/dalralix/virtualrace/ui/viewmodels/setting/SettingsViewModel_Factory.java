/*
 * Dagger factory that builds SettingsViewModel from a settings repository, a theme manager and a
 * lazily resolved GoogleFitManager. Each get call constructs a new view model and then runs member
 * injection on it.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.run.fit.GoogleFitManager;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final MembersInjector<SettingsViewModel> settingsViewModelMembersInjector;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<GoogleFitManager> googleFitManagerLazyProvider;

  /**
   * These null checks run only when Java assertions are enabled; otherwise null arguments are
   * stored unchecked.
   */
  public SettingsViewModel_Factory(
      MembersInjector<SettingsViewModel> settingsViewModelMembersInjector,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<GoogleFitManager> googleFitManagerLazyProvider) {
    assert settingsViewModelMembersInjector != null;
    this.settingsViewModelMembersInjector = settingsViewModelMembersInjector;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
    assert googleFitManagerLazyProvider != null;
    this.googleFitManagerLazyProvider = googleFitManagerLazyProvider;
  }

  /**
   * The repository and the theme manager are resolved now. DoubleCheck.lazy defers the
   * GoogleFitManager until the view model first calls get on it, and later calls on that Lazy
   * return the same instance. Each factory get yields a separate view model with its own Lazy.
   */
  @Override
  public final SettingsViewModel get() {
    return MembersInjectors.injectMembers(
        settingsViewModelMembersInjector,
        new SettingsViewModel(
            settingsRepositoryProvider.get(),
            themeManagerProvider.get(),
            DoubleCheck.lazy(googleFitManagerLazyProvider)));
  }

  /**
   * Static entry point that wraps the arguments in a new factory; nothing is resolved until get is
   * called.
   */
  public static Factory<SettingsViewModel> create(
      MembersInjector<SettingsViewModel> settingsViewModelMembersInjector,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<GoogleFitManager> googleFitManagerLazyProvider) {
    return new SettingsViewModel_Factory(
        settingsViewModelMembersInjector,
        settingsRepositoryProvider,
        themeManagerProvider,
        googleFitManagerLazyProvider);
  }
}
