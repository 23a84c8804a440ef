/*
 * Builds TutorialViewModel instances for dependency injection. Each get() call creates a new view
 * model from the ThemeManager the provider returns at that time, runs the members injector on it,
 * and returns it, so callers receive a different instance on every call.
 */
package com.dalralix.virtualrace.ui.viewmodels.help;

import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  private final MembersInjector<TutorialViewModel> tutorialViewModelMembersInjector;
  private final Provider<ThemeManager> themeManagerProvider;

  public TutorialViewModel_Factory(
      MembersInjector<TutorialViewModel> tutorialViewModelMembersInjector,
      Provider<ThemeManager> themeManagerProvider) {
    // Evaluated only with JVM assertions enabled; without them a null argument is stored and fails
    // later in get().
    assert tutorialViewModelMembersInjector != null;
    this.tutorialViewModelMembersInjector = tutorialViewModelMembersInjector;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public TutorialViewModel get() {
    return MembersInjectors.injectMembers(
        tutorialViewModelMembersInjector, new TutorialViewModel(themeManagerProvider.get()));
  }

  /**
   * Static convenience method that does exactly what the constructor does.
   */
  public static Factory<TutorialViewModel> create(
      MembersInjector<TutorialViewModel> tutorialViewModelMembersInjector,
      Provider<ThemeManager> themeManagerProvider) {
    return new TutorialViewModel_Factory(tutorialViewModelMembersInjector, themeManagerProvider);
  }
}
