/*
 * Builds RunDetailViewModel instances for Dagger from fourteen dependency providers and a members
 * injector. Each get() call resolves thirteen of those providers at once, passes the results to a
 * new view model's constructor, and then runs the members injector on that instance before
 * returning it. The GoogleFitManager provider is not resolved in get(). It is wrapped in a lazy
 * handle, so that manager is obtained only when the view model first asks for it. create() is a
 * static shortcut to the constructor.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.content.Context;

import com.dalralix.libs.audio.playlist.PlaylistHelper;
import com.dalralix.virtualrace.audio.AudioSettingsFactory;
import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.data.repositories.EventRepository;
import com.dalralix.virtualrace.data.repositories.RunDescriptionRepository;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.run.TrackerFactory;
import com.dalralix.virtualrace.run.fit.GoogleFitManager;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.utils.DurationFormatter;
import com.dalralix.virtualrace.utils.AnalyticsManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RunDetailViewModel_Factory implements Factory<RunDetailViewModel> {
  /**
   * Applies field and method injection to a view model after its constructor has run; get() relies
   * on it to finish wiring every instance it builds.
   */
  private final MembersInjector<RunDetailViewModel> runDetailViewModelMembersInjector;
  private final Provider<DocumentRepository> documentRepositoryProvider;
  private final Provider<RunDescriptionRepository> runDescriptionRepositoryProvider;
  private final Provider<DocumentDownloadRepository> downloadRepositoryProvider;
  private final Provider<SettingsRepository> settingsRepositoryProvider;
  private final Provider<EventRepository> eventRepositoryProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<TrackerFactory> trackerFactoryProvider;
  private final Provider<AudioSettingsFactory> audioSettingsFactoryProvider;
  private final Provider<DurationFormatter> durationFormatterProvider;
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<PlaylistHelper> playlistHelperProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;
  /**
   * Kept as a plain provider; get() wraps it with DoubleCheck.lazy, so the GoogleFitManager is
   * requested only on the handle's first get() and the result is cached for later calls.
   */
  private final Provider<GoogleFitManager> googleFitManagerLazyProvider;

  /**
   * Parameter order must match the order create() passes them in and the fields get() reads. The
   * providers are only stored here, so no dependency is created until get() runs.
   */
  public RunDetailViewModel_Factory(
      MembersInjector<RunDetailViewModel> runDetailViewModelMembersInjector,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<RunDescriptionRepository> runDescriptionRepositoryProvider,
      Provider<DocumentDownloadRepository> downloadRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<TrackerFactory> trackerFactoryProvider,
      Provider<AudioSettingsFactory> audioSettingsFactoryProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<Context> contextProvider,
      Provider<PlaylistHelper> playlistHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GoogleFitManager> googleFitManagerLazyProvider) {  
    // Each assert guards against a missing dependency source, but it runs only when Java
    // assertions are enabled. Otherwise a null is stored and shows up later as a
    // NullPointerException once it is used.
    assert runDetailViewModelMembersInjector != null;
    this.runDetailViewModelMembersInjector = runDetailViewModelMembersInjector;
    assert documentRepositoryProvider != null;
    this.documentRepositoryProvider = documentRepositoryProvider;
    assert runDescriptionRepositoryProvider != null;
    this.runDescriptionRepositoryProvider = runDescriptionRepositoryProvider;
    assert downloadRepositoryProvider != null;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert trackerFactoryProvider != null;
    this.trackerFactoryProvider = trackerFactoryProvider;
    assert audioSettingsFactoryProvider != null;
    this.audioSettingsFactoryProvider = audioSettingsFactoryProvider;
    assert durationFormatterProvider != null;
    this.durationFormatterProvider = durationFormatterProvider;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert playlistHelperProvider != null;
    this.playlistHelperProvider = playlistHelperProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
    assert googleFitManagerLazyProvider != null;
    this.googleFitManagerLazyProvider = googleFitManagerLazyProvider;
  }

  /**
   * Returns a new view model on every call. Arguments are resolved, the constructor runs, and then
   * injectMembers applies the members injector to that same instance and returns it. Members
   * injected that way are therefore still unset while the constructor executes.
   */
  @Override
  public final RunDetailViewModel get() {
    // Constructor arguments come from provider get() calls evaluated left to right, so a provider
    // that throws aborts the call before any view model exists. Only googleFitManager escapes this
    // eager resolution, because it is deferred through DoubleCheck.lazy.
    return MembersInjectors.injectMembers(
        runDetailViewModelMembersInjector, new RunDetailViewModel(documentRepositoryProvider.get(), runDescriptionRepositoryProvider.get(), downloadRepositoryProvider.get(), settingsRepositoryProvider.get(), eventRepositoryProvider.get(), navigatorProvider.get(), trackerFactoryProvider.get(), audioSettingsFactoryProvider.get(), durationFormatterProvider.get(), themeManagerProvider.get(), contextProvider.get(), playlistHelperProvider.get(), analyticsManagerProvider.get(), DoubleCheck.lazy(googleFitManagerLazyProvider))    );
  }

  /**
   * Static shortcut that builds a fresh factory from the same arguments, with the same null
   * assertions; nothing is cached between calls.
   */
  public static Factory<RunDetailViewModel> create(
      MembersInjector<RunDetailViewModel> runDetailViewModelMembersInjector,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<RunDescriptionRepository> runDescriptionRepositoryProvider,
      Provider<DocumentDownloadRepository> downloadRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<TrackerFactory> trackerFactoryProvider,
      Provider<AudioSettingsFactory> audioSettingsFactoryProvider,
      Provider<DurationFormatter> durationFormatterProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<Context> contextProvider,
      Provider<PlaylistHelper> playlistHelperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GoogleFitManager> googleFitManagerLazyProvider) {  
    return new RunDetailViewModel_Factory(runDetailViewModelMembersInjector, documentRepositoryProvider, runDescriptionRepositoryProvider, downloadRepositoryProvider, settingsRepositoryProvider, eventRepositoryProvider, navigatorProvider, trackerFactoryProvider, audioSettingsFactoryProvider, durationFormatterProvider, themeManagerProvider, contextProvider, playlistHelperProvider, analyticsManagerProvider, googleFitManagerLazyProvider);
  }
}
