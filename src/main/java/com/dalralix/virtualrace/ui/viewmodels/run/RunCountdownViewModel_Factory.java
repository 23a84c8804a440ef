/*
 * Supplies RunCountdownViewModel instances: get() resolves the settings repository, navigator and
 * theme manager from their providers, constructs a new view model and runs the members injector on
 * it before returning it. create() is a static shortcut for the constructor.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RunCountdownViewModel_Factory implements Factory<RunCountdownViewModel> {
  /**
   * Runs last in get(), after the constructor has already read the countdown number from the
   * settings repository.
   */
  private final MembersInjector<RunCountdownViewModel> runCountdownViewModelMembersInjector;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public RunCountdownViewModel_Factory(
      MembersInjector<RunCountdownViewModel> runCountdownViewModelMembersInjector,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ThemeManager> themeManagerProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null is
    // stored and surfaces in get().
    assert runCountdownViewModelMembersInjector != null;
    this.runCountdownViewModelMembersInjector = runCountdownViewModelMembersInjector;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
  }

  /**
   * Builds a new view model per call, and each one reads the countdown number from settings at
   * construction, so a changed setting applies only to view models built afterwards.
   */
  @Override
  public RunCountdownViewModel get() {
    return MembersInjectors.injectMembers(
        runCountdownViewModelMembersInjector,
        new RunCountdownViewModel(
            settingsRepositoryProvider.get(),
            navigatorProvider.get(),
            themeManagerProvider.get()));
  }

  public static Factory<RunCountdownViewModel> create(
      MembersInjector<RunCountdownViewModel> runCountdownViewModelMembersInjector,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new RunCountdownViewModel_Factory(
        runCountdownViewModelMembersInjector,
        settingsRepositoryProvider,
        navigatorProvider,
        themeManagerProvider);
  }
}
