/*
 * Creates HelpViewModel instances for dependency injection. Each get() call builds a fresh view
 * model from the ThemeManager the provider returns at that moment, then runs the members injector
 * on it before returning it.
 */
package com.dalralix.virtualrace.ui.viewmodels.help;

import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  private final MembersInjector<HelpViewModel> helpViewModelMembersInjector;
  private final Provider<ThemeManager> themeManagerProvider;

  public HelpViewModel_Factory(
      MembersInjector<HelpViewModel> helpViewModelMembersInjector,
      Provider<ThemeManager> themeManagerProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later in get().
    assert helpViewModelMembersInjector != null;
    this.helpViewModelMembersInjector = helpViewModelMembersInjector;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public HelpViewModel get() {
    return MembersInjectors.injectMembers(
        helpViewModelMembersInjector, new HelpViewModel(themeManagerProvider.get()));
  }

  /**
   * Static shortcut that behaves like the constructor.
   */
  public static Factory<HelpViewModel> create(
      MembersInjector<HelpViewModel> helpViewModelMembersInjector,
      Provider<ThemeManager> themeManagerProvider) {
    return new HelpViewModel_Factory(helpViewModelMembersInjector, themeManagerProvider);
  }
}
