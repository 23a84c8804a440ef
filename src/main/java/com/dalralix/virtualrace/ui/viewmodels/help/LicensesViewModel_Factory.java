/*
 * Supplies LicensesViewModel instances for dependency injection. Every get() constructs a new view
 * model with the ThemeManager currently returned by the provider, passes it through the members
 * injector, and returns the injected instance; nothing is cached between calls.
 */
package com.dalralix.virtualrace.ui.viewmodels.help;

import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LicensesViewModel_Factory implements Factory<LicensesViewModel> {
  private final MembersInjector<LicensesViewModel> licensesViewModelMembersInjector;
  private final Provider<ThemeManager> themeManagerProvider;

  public LicensesViewModel_Factory(
      MembersInjector<LicensesViewModel> licensesViewModelMembersInjector,
      Provider<ThemeManager> themeManagerProvider) {
    // Assertions are skipped unless enabled in the JVM, in which case a null would only surface
    // later inside get().
    assert licensesViewModelMembersInjector != null;
    this.licensesViewModelMembersInjector = licensesViewModelMembersInjector;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public LicensesViewModel get() {
    return MembersInjectors.injectMembers(
        licensesViewModelMembersInjector, new LicensesViewModel(themeManagerProvider.get()));
  }

  /**
   * Static factory method equivalent to calling the constructor.
   */
  public static Factory<LicensesViewModel> create(
      MembersInjector<LicensesViewModel> licensesViewModelMembersInjector,
      Provider<ThemeManager> themeManagerProvider) {
    return new LicensesViewModel_Factory(licensesViewModelMembersInjector, themeManagerProvider);
  }
}
