/*
 * Builds HelpSupportViewModel instances for Dagger. It holds a MembersInjector and providers for
 * the Navigator, SettingsRepository, row view models, ThemeManager and Context. The constructor
 * checks each with an assert that runs only when assertions are enabled, and the static create
 * method wraps them all in a new factory. get() builds the objects on request.
 */
package com.dalralix.virtualrace.ui.viewmodels.help;

import android.content.Context;

import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class HelpSupportViewModel_Factory implements Factory<HelpSupportViewModel> {
  private final MembersInjector<HelpSupportViewModel> helpSupportViewModelMembersInjector;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * This provider is kept and handed on whole, unlike the others, so the view model can draw one
   * new row object per row.
   */
  private final Provider<HelpMenuItemViewModel> viewModelProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<Context> contextProvider;

  public HelpSupportViewModel_Factory(
      MembersInjector<HelpSupportViewModel> helpSupportViewModelMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<HelpMenuItemViewModel> viewModelProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<Context> contextProvider) {
    assert helpSupportViewModelMembersInjector != null;
    this.helpSupportViewModelMembersInjector = helpSupportViewModelMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final HelpSupportViewModel get() {
    // Every dependency except viewModelProvider is resolved once per call by calling get(). The
    // row provider is passed itself, so HelpSupportViewModel can create all four rows during
    // construction. The members injector runs after the constructor, which means init has already
    // filled the list by the time any field injection happens.
    return MembersInjectors.injectMembers(
        helpSupportViewModelMembersInjector,
        new HelpSupportViewModel(
            navigatorProvider.get(),
            settingsRepositoryProvider.get(),
            viewModelProvider,
            themeManagerProvider.get(),
            contextProvider.get()));
  }

  public static Factory<HelpSupportViewModel> create(
      MembersInjector<HelpSupportViewModel> helpSupportViewModelMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<HelpMenuItemViewModel> viewModelProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<Context> contextProvider) {
    return new HelpSupportViewModel_Factory(
        helpSupportViewModelMembersInjector,
        navigatorProvider,
        settingsRepositoryProvider,
        viewModelProvider,
        themeManagerProvider,
        contextProvider);
  }
}
