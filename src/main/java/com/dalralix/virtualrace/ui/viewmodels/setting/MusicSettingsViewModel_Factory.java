/*
 * Builds MusicSettingsViewModel for Dagger. Each get call pulls a SettingsRepository, Navigator,
 * PlaylistHelper and ThemeManager from their providers, passes them to the constructor, then runs
 * the members injector on the new instance before returning it. Every get therefore creates a new
 * view model; whether the dependencies are shared depends on how each provider is scoped. create
 * is a static shortcut for the constructor.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import com.dalralix.libs.audio.playlist.PlaylistHelper;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MusicSettingsViewModel_Factory implements Factory<MusicSettingsViewModel> {
  /**
   * Runs after construction to fill injectable fields or methods; injectMembers hands back the
   * same instance it was given.
   */
  private final MembersInjector<MusicSettingsViewModel> musicSettingsViewModelMembersInjector;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PlaylistHelper> playlistHelperProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public MusicSettingsViewModel_Factory(
      MembersInjector<MusicSettingsViewModel> musicSettingsViewModelMembersInjector,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PlaylistHelper> playlistHelperProvider,
      Provider<ThemeManager> themeManagerProvider) {
    // These asserts only check when the runtime has assertions enabled; otherwise a null provider
    // fails later, inside get().
    assert musicSettingsViewModelMembersInjector != null;
    this.musicSettingsViewModelMembersInjector = musicSettingsViewModelMembersInjector;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert playlistHelperProvider != null;
    this.playlistHelperProvider = playlistHelperProvider;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public MusicSettingsViewModel get() {
    // Each provider is queried once per call, in the constructor's parameter order.
    return MembersInjectors.injectMembers(
        musicSettingsViewModelMembersInjector,
        new MusicSettingsViewModel(
            settingsRepositoryProvider.get(),
            navigatorProvider.get(),
            playlistHelperProvider.get(),
            themeManagerProvider.get()));
  }

  public static Factory<MusicSettingsViewModel> create(
      MembersInjector<MusicSettingsViewModel> musicSettingsViewModelMembersInjector,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PlaylistHelper> playlistHelperProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new MusicSettingsViewModel_Factory(
        musicSettingsViewModelMembersInjector,
        settingsRepositoryProvider,
        navigatorProvider,
        playlistHelperProvider,
        themeManagerProvider);
  }
}
