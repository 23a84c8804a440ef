/*
 * Provides SupportViewModel instances for dependency injection. Each get() creates a new view
 * model with the ThemeManager currently supplied by the provider, whose constructor also fills the
 * device fields, then applies the members injector and returns the result.
 */
package com.dalralix.virtualrace.ui.viewmodels.help;

import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  private final MembersInjector<SupportViewModel> supportViewModelMembersInjector;
  private final Provider<ThemeManager> themeManagerProvider;

  public SupportViewModel_Factory(
      MembersInjector<SupportViewModel> supportViewModelMembersInjector,
      Provider<ThemeManager> themeManagerProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null is kept and breaks
    // get() later.
    assert supportViewModelMembersInjector != null;
    this.supportViewModelMembersInjector = supportViewModelMembersInjector;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public SupportViewModel get() {
    return MembersInjectors.injectMembers(
        supportViewModelMembersInjector, new SupportViewModel(themeManagerProvider.get()));
  }

  /**
   * Static shortcut with the same effect as the constructor.
   */
  public static Factory<SupportViewModel> create(
      MembersInjector<SupportViewModel> supportViewModelMembersInjector,
      Provider<ThemeManager> themeManagerProvider) {
    return new SupportViewModel_Factory(supportViewModelMembersInjector, themeManagerProvider);
  }
}
