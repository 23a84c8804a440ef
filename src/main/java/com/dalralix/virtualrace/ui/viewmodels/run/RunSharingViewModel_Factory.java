/*
 * Builds RunSharingViewModel instances for Dagger from ten dependency providers and a members
 * injector. Each get() call resolves all ten providers immediately, in constructor order, and
 * passes the results to a new view model. It then runs the members injector on that view model
 * before returning it. Unlike the other view model factories in this package, nothing is deferred:
 * no dependency here is wrapped in a lazy handle or passed on as a provider.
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
import com.dalralix.virtualrace.utils.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RunSharingViewModel_Factory implements Factory<RunSharingViewModel> {
  /**
   * Completes injection of fields and methods after construction. Because it runs second, those
   * members are not yet set while the RunSharingViewModel constructor executes.
   */
  private final MembersInjector<RunSharingViewModel> runSharingViewModelMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<RunRepository> runRepositoryProvider;
  private final Provider<RunLocationRepository> runLocationRepositoryProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;
  private final Provider<DurationFormatter> durationFormatterProvider;
  private final Provider<DistanceFormatter> distanceFormatterProvider;
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<EventRepository> eventRepositoryProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get(), so creating this factory
   * does not touch the context, repositories or formatters.
   */
  public RunSharingViewModel_Factory(
      MembersInjector<RunSharingViewModel> runSharingViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {  
    // These null checks take effect only when Java assertions are enabled. With them off, a null
    // provider is kept and fails with a NullPointerException on the next get().
    assert runSharingViewModelMembersInjector != null;
    this.runSharingViewModelMembersInjector = runSharingViewModelMembersInjector;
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
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Returns a new instance per call. If any provider throws, the exception propagates and no view
   * model is built or injected, though providers called earlier in the argument list have already
   * been resolved.
   */
  @Override
  public final RunSharingViewModel get() {
    // injectMembers hands back the same object it received after injecting it, so the caller gets
    // the instance built on this line.
    return MembersInjectors.injectMembers(
        runSharingViewModelMembersInjector, new RunSharingViewModel(contextProvider.get(), runRepositoryProvider.get(), runLocationRepositoryProvider.get(), settingsRepositoryProvider.get(), durationFormatterProvider.get(), distanceFormatterProvider.get(), themeManagerProvider.get(), navigatorProvider.get(), eventRepositoryProvider.get(), analyticsManagerProvider.get())    );
  }

  /**
   * Static entry point equivalent to calling the constructor; each call yields a separate factory
   * with no shared state.
   */
  public static Factory<RunSharingViewModel> create(
      MembersInjector<RunSharingViewModel> runSharingViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<DistanceFormatter> distanceFormatterProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {  
    return new RunSharingViewModel_Factory(runSharingViewModelMembersInjector, contextProvider, runRepositoryProvider, runLocationRepositoryProvider, settingsRepositoryProvider, durationFormatterProvider, distanceFormatterProvider, themeManagerProvider, navigatorProvider, eventRepositoryProvider, analyticsManagerProvider);
  }
}
