/*
 * Supplies RunActiveViewModel instances on request. Each get() call asks each of the eight
 * dependency providers for a value, passes the values to the view model's constructor, then runs
 * the members injector on the new object before returning it. The constructor or the static
 * create() shortcut captures the injector and providers once, and they never change afterwards, so
 * one factory can build any number of view models.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.repositories.RunLocationRepository;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.utils.DistanceFormatter;
import com.dalralix.virtualrace.ui.utils.DurationFormatter;
import com.dalralix.virtualrace.ui.utils.RunEventListSorter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RunActiveViewModel_Factory implements Factory<RunActiveViewModel> {
  /**
   * Applies field and method injection to each view model; get() runs it last, so injected members
   * are filled in only after the constructor has returned.
   */
  private final MembersInjector<RunActiveViewModel> runActiveViewModelMembersInjector;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<RunLocationRepository> runLocationRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<DistanceFormatter> distanceFormatterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<RunEventListSorter> runEventListSorterProvider;

  /**
   * Only stores the injector and the eight providers; nothing is resolved here, so dependencies
   * are fetched at each get() call rather than once.
   */
  public RunActiveViewModel_Factory(
      MembersInjector<RunActiveViewModel> runActiveViewModelMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<RunEventListSorter> runEventListSorterProvider) {
    // These asserts reject null only when Java assertions are enabled; otherwise a null is stored
    // as is and surfaces on first use in get().
    assert runActiveViewModelMembersInjector != null;
    this.runActiveViewModelMembersInjector = runActiveViewModelMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert runLocationRepositoryProvider != null;
    this.runLocationRepositoryProvider = runLocationRepositoryProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert runRepositoryProvider != null;
    this.runRepositoryProvider = runRepositoryProvider;
    assert durationFormatterProvider != null;
    this.durationFormatterProvider = durationFormatterProvider;
    assert distanceFormatterProvider != null;
    this.distanceFormatterProvider = distanceFormatterProvider;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
    assert runEventListSorterProvider != null;
    this.runEventListSorterProvider = runEventListSorterProvider;
  }

  /**
   * Builds a fresh view model on every call; whether calls share the dependencies they receive
   * depends on the providers passed in. MembersInjectors.injectMembers runs the injector on the
   * new instance and returns that same instance.
   */
  @Override
  public RunActiveViewModel get() {
    return MembersInjectors.injectMembers(
        runActiveViewModelMembersInjector,
        new RunActiveViewModel(
            navigatorProvider.get(),
            runLocationRepositoryProvider.get(),
            settingsRepositoryProvider.get(),
            runRepositoryProvider.get(),
            durationFormatterProvider.get(),
            distanceFormatterProvider.get(),
            themeManagerProvider.get(),
            runEventListSorterProvider.get()));
  }

  /**
   * Static equivalent of the constructor, taking the same arguments in the same order and
   * returning the result through the Factory interface.
   */
  public static Factory<RunActiveViewModel> create(
      MembersInjector<RunActiveViewModel> runActiveViewModelMembersInjector,
      Provider<Navigator> navigatorProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<RunEventListSorter> runEventListSorterProvider) {
    return new RunActiveViewModel_Factory(
        runActiveViewModelMembersInjector,
        navigatorProvider,
        runLocationRepositoryProvider,
        settingsRepositoryProvider,
        runRepositoryProvider,
        durationFormatterProvider,
        distanceFormatterProvider,
        themeManagerProvider,
        runEventListSorterProvider);
  }
}
