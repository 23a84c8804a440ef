/*
 * Dagger factory that builds RunDistanceSettingsViewModel. It holds one provider per constructor
 * argument plus a members injector. Each get call resolves the repository and the theme manager,
 * constructs a new view model and then runs member injection on it.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RunDistanceSettingsViewModel_Factory implements Factory<RunDistanceSettingsViewModel> {
  private final MembersInjector<RunDistanceSettingsViewModel>
      runDistanceSettingsViewModelMembersInjector;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RunDistanceItemViewModel> itemViewModelProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  /**
   * These null checks run only when Java assertions are enabled; otherwise null arguments are
   * stored unchecked.
   */
  public RunDistanceSettingsViewModel_Factory(
      MembersInjector<RunDistanceSettingsViewModel> runDistanceSettingsViewModelMembersInjector,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RunDistanceItemViewModel> itemViewModelProvider,
      Provider<ThemeManager> themeManagerProvider) {
    assert runDistanceSettingsViewModelMembersInjector != null;
    this.runDistanceSettingsViewModelMembersInjector = runDistanceSettingsViewModelMembersInjector;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert itemViewModelProvider != null;
    this.itemViewModelProvider = itemViewModelProvider;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
  }

  /**
   * The item view model provider is passed on itself rather than resolved, so the view model can
   * request a fresh item view model for each mission. Member injection runs only after the
   * constructor has finished, so the constructor cannot rely on injected members.
   */
  @Override
  public final RunDistanceSettingsViewModel get() {
    return MembersInjectors.injectMembers(
        runDistanceSettingsViewModelMembersInjector,
        new RunDistanceSettingsViewModel(
            settingsRepositoryProvider.get(), itemViewModelProvider, themeManagerProvider.get()));
  }

  /**
   * Static entry point that wraps the given injector and providers in a new factory without
   * resolving any of them.
   */
  public static Factory<RunDistanceSettingsViewModel> create(
      MembersInjector<RunDistanceSettingsViewModel> runDistanceSettingsViewModelMembersInjector,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RunDistanceItemViewModel> itemViewModelProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new RunDistanceSettingsViewModel_Factory(
        runDistanceSettingsViewModelMembersInjector,
        settingsRepositoryProvider,
        itemViewModelProvider,
        themeManagerProvider);
  }
}
