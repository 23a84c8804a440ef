/*
 * Supplies RunCompleteViewModel instances. get() resolves a context, the repositories, formatters,
 * sorter, theme manager and navigator from their providers, constructs the view model with them,
 * and then runs the members injector on it before returning. The split item provider is the
 * exception: it is handed over as a provider rather than resolved. The view model therefore holds
 * a source it can call for as many split list-item view models as it needs later. The constructor
 * or create() captures all providers once, and every call reuses them.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.content.Context;

import com.dalralix.virtualrace.data.repositories.EventRepository;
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

public final class RunCompleteViewModel_Factory implements Factory<RunCompleteViewModel> {
  /**
   * Completes field and method injection on each view model after its constructor has run.
   */
  private final MembersInjector<RunCompleteViewModel> runCompleteViewModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<RunLocationRepository> runLocationRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<DistanceFormatter> distanceFormatterProvider;

  private final Provider<RunEventListSorter> runEventListSorterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  /**
   * Unlike every other dependency here, get() passes this provider through unresolved; the view
   * model calls it itself, and each of those calls is a separate request to this provider.
   */
  private final Provider<ListItemRunSplitViewModel> splitViewModelProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  /**
   * Captures the members injector and the eleven providers, in the same order in which get()
   * passes their values to the view model constructor; nothing is resolved here.
   */
  public RunCompleteViewModel_Factory(
      MembersInjector<RunCompleteViewModel> runCompleteViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<RunEventListSorter> runEventListSorterProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<ListItemRunSplitViewModel> splitViewModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    // These asserts check for null only when Java assertions are enabled; otherwise a null
    // provider is stored and surfaces on first use in get().
    assert runCompleteViewModelMembersInjector != null;
    this.runCompleteViewModelMembersInjector = runCompleteViewModelMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert runRepositoryProvider != null;
    this.runRepositoryProvider = runRepositoryProvider;
    assert runLocationRepositoryProvider != null;
    this.runLocationRepositoryProvider = runLocationRepositoryProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert durationFormatterProvider != null;
    this.durationFormatterProvider = durationFormatterProvider;
    assert distanceFormatterProvider != null;
    this.distanceFormatterProvider = distanceFormatterProvider;
    assert runEventListSorterProvider != null;
    this.runEventListSorterProvider = runEventListSorterProvider;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
    assert splitViewModelProvider != null;
    this.splitViewModelProvider = splitViewModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  /**
   * Every call constructs a new RunCompleteViewModel and resolves each provider once for that
   * instance. injectMembers runs the injector on it and returns the same object.
   */
  @Override
  public RunCompleteViewModel get() {
    return MembersInjectors.injectMembers(
        runCompleteViewModelMembersInjector,
        new RunCompleteViewModel(
            contextProvider.get(),
            runRepositoryProvider.get(),
            runLocationRepositoryProvider.get(),
            settingsRepositoryProvider.get(),
            durationFormatterProvider.get(),
            distanceFormatterProvider.get(),
            runEventListSorterProvider.get(),
            themeManagerProvider.get(),
            splitViewModelProvider,
            navigatorProvider.get(),
            eventRepositoryProvider.get()));
  }

  /**
   * Static shortcut that builds the factory from the same twelve arguments in the same order and
   * returns it as a Factory.
   */
  public static Factory<RunCompleteViewModel> create(
      MembersInjector<RunCompleteViewModel> runCompleteViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<RunEventListSorter> runEventListSorterProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<ListItemRunSplitViewModel> splitViewModelProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new RunCompleteViewModel_Factory(
        runCompleteViewModelMembersInjector,
        contextProvider,
        runRepositoryProvider,
        runLocationRepositoryProvider,
        settingsRepositoryProvider,
        durationFormatterProvider,
        distanceFormatterProvider,
        runEventListSorterProvider,
        themeManagerProvider,
        splitViewModelProvider,
        navigatorProvider,
        eventRepositoryProvider);
  }
}
