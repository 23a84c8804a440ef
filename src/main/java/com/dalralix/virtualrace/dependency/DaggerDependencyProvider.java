/*
 * Builds and holds the app's object graph. initialize wires one javax.inject Provider per type, in
 * an order where each provider is assigned before any factory that takes it, and the public
 * methods hand out either those providers or instances taken from them. Providers whose names
 * start with get come from methods of the DependencyFactory supplied to the builder, and most of
 * them are wrapped in DoubleCheck so one instance is shared; providers built from class factories
 * are left unwrapped. No get() is called while wiring, so objects come into being only when a
 * caller first asks for them. A DelegateFactory breaks the dependency cycle between the auth
 * repository and the background sync manager.
 */
package com.dalralix.virtualrace.dependency;

import android.content.Context;

import com.dalralix.libs.audio.playlist.PlaylistHelper;
import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.API.data.RunUploadModelMapper_Factory;
import com.dalralix.virtualrace.API.endpoints.AuthService;
import com.dalralix.virtualrace.API.endpoints.RunLocationsService;
import com.dalralix.virtualrace.API.endpoints.RunService;
import com.dalralix.virtualrace.BootOrUpdateHandler;
import com.dalralix.virtualrace.BootOrUpdateHandler_Factory;
import com.dalralix.virtualrace.audio.AudioSettingsFactory;
import com.dalralix.virtualrace.audio.AudioSettingsFactory_Factory;
import com.dalralix.virtualrace.data.SyncNewsContentHandler;
import com.dalralix.virtualrace.data.SyncNewsContentHandler_Factory;
import com.dalralix.virtualrace.data.network.BrandProvider;
import com.dalralix.virtualrace.data.network.EntryProvider;
import com.dalralix.virtualrace.data.network.EventProvider;
import com.dalralix.virtualrace.data.network.NewsItemProvider;
import com.dalralix.virtualrace.data.network.ProviderManager;
import com.dalralix.virtualrace.data.network.ProviderManager_Factory;
import com.dalralix.virtualrace.data.network.RunProvider;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.BrandRepository;
import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;
import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository_Factory;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.data.repositories.DocumentRepository_Factory;
import com.dalralix.virtualrace.data.repositories.EntryRepository;
import com.dalralix.virtualrace.data.repositories.EntryRepository_Factory;
import com.dalralix.virtualrace.data.repositories.EventRepository;
import com.dalralix.virtualrace.data.repositories.EventRepository_Factory;
import com.dalralix.virtualrace.data.repositories.NewsItemRepository;
import com.dalralix.virtualrace.data.repositories.NewsItemRepository_Factory;
import com.dalralix.virtualrace.data.repositories.RaceRepository;
import com.dalralix.virtualrace.data.repositories.RaceRepository_Factory;
import com.dalralix.virtualrace.data.repositories.RunDescriptionRepository;
import com.dalralix.virtualrace.data.repositories.RunDescriptionRepository_Factory;
import com.dalralix.virtualrace.data.repositories.RunLocationRepository;
import com.dalralix.virtualrace.data.repositories.RunLocationRepository_Factory;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.data.repositories.RunRepository_Factory;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.data.repositories.WorkoutRepository;
import com.dalralix.virtualrace.data.repositories.WorkoutRepository_Factory;
import com.dalralix.virtualrace.gameengine.BinaryFileWriter_Factory;
import com.dalralix.virtualrace.gameengine.DocumentDownloadHandler;
import com.dalralix.virtualrace.gameengine.DocumentDownloadHandler_Factory;
import com.dalralix.virtualrace.gameengine.FileDownloadManager;
import com.dalralix.virtualrace.gameengine.FileDownloadManager_Factory;
import com.dalralix.virtualrace.gameengine.ManifestDownloadHandler;
import com.dalralix.virtualrace.gameengine.ManifestDownloadHandler_Factory;
import com.dalralix.virtualrace.gameengine.ManifestObserver;
import com.dalralix.virtualrace.gameengine.SimpleDocumentManager;
import com.dalralix.virtualrace.gameengine.SimpleDocumentManager_Factory;
import com.dalralix.virtualrace.gameengine.api.DownloadServiceFactory;
import com.dalralix.virtualrace.run.RunRecorder;
import com.dalralix.virtualrace.run.RunRecorder_Factory;
import com.dalralix.virtualrace.run.SyncRunGPSDataHandler;
import com.dalralix.virtualrace.run.SyncRunGPSDataHandler_Factory;
import com.dalralix.virtualrace.run.SyncRunLogHandler;
import com.dalralix.virtualrace.run.SyncRunLogHandler_Factory;
import com.dalralix.virtualrace.run.SyncRunUploadHandler;
import com.dalralix.virtualrace.run.SyncRunUploadHandler_Factory;
import com.dalralix.virtualrace.run.TrackerFactory;
import com.dalralix.virtualrace.run.TrackerFactory_Factory;
import com.dalralix.virtualrace.run.fit.GoogleFitManager;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;
import com.dalralix.virtualrace.sync.ContentAutoDownloader;
import com.dalralix.virtualrace.sync.ContentAutoDownloader_Factory;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.utils.DistanceFormatter;
import com.dalralix.virtualrace.ui.utils.DistanceFormatter_Factory;
import com.dalralix.virtualrace.ui.utils.DurationFormatter_Factory;
import com.dalralix.virtualrace.ui.utils.RunEventListSorter;
import com.dalralix.virtualrace.ui.utils.RunEventListSorter_Factory;
import com.dalralix.virtualrace.ui.viewmodels.LoginViewModel;
import com.dalralix.virtualrace.ui.viewmodels.LoginViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.NewsItemViewModel;
import com.dalralix.virtualrace.ui.viewmodels.NewsItemViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.RaceLinkViewModel;
import com.dalralix.virtualrace.ui.viewmodels.RaceLinkViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandHomeViewModel;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandHomeViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandListCardViewModel;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandListCardViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandListEventViewModel;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandListEventViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandListViewModel;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandListViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel;
import com.dalralix.virtualrace.ui.viewmodels.brand.ListItemEventViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsForBrandViewModel;
import com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsForBrandViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsViewModel;
import com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.downloads.ListItemDownloadViewModel;
import com.dalralix.virtualrace.ui.viewmodels.downloads.ListItemDownloadViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.event.EventHomeViewModel;
import com.dalralix.virtualrace.ui.viewmodels.event.EventHomeViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.event.ListItemHeaderViewModel;
import com.dalralix.virtualrace.ui.viewmodels.event.ListItemHeaderViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.event.ListItemNewsItemViewModel;
import com.dalralix.virtualrace.ui.viewmodels.event.ListItemNewsItemViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.event.ListItemRaceLeaderboardViewModel;
import com.dalralix.virtualrace.ui.viewmodels.event.ListItemRaceLeaderboardViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.event.ListItemRunDescriptionViewModel;
import com.dalralix.virtualrace.ui.viewmodels.event.ListItemRunDescriptionViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.help.HelpMenuItemViewModel;
import com.dalralix.virtualrace.ui.viewmodels.help.HelpMenuItemViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.help.HelpSupportViewModel;
import com.dalralix.virtualrace.ui.viewmodels.help.HelpSupportViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.help.HelpViewModel;
import com.dalralix.virtualrace.ui.viewmodels.help.HelpViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.help.LicensesViewModel;
import com.dalralix.virtualrace.ui.viewmodels.help.LicensesViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.help.SupportViewModel;
import com.dalralix.virtualrace.ui.viewmodels.help.SupportViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.help.TutorialViewModel;
import com.dalralix.virtualrace.ui.viewmodels.help.TutorialViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.run.ListItemAudioEventViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.ListItemAudioEventViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.run.ListItemPauseEventViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.ListItemPauseEventViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.run.ListItemRunLogViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.ListItemRunLogViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.run.ListItemRunSplitViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.ListItemRunSplitViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.run.RaceActivityViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RaceActivityViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.run.RunActiveViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunActiveViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.run.RunCompleteViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunCompleteViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.run.RunCountdownViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunCountdownViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.run.RunDetailViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunDetailViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.run.RunLogsListViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunLogsListViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.setting.MusicSettingsViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.MusicSettingsViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceItemViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceItemViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceSettingsViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceSettingsViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel_Factory;
import com.dalralix.virtualrace.ui.viewmodels.setting.TrackerSettingsViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.TrackerSettingsViewModel_Factory;
import com.dalralix.virtualrace.utils.AnalyticsManager;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Each provider field is written once in initialize, except getAuthRepositoryProvider, and is only
 * read afterwards by the accessor methods.
 */
public final class DaggerDependencyProvider implements DependencyProvider {
  /**
   * Wrapped in DoubleCheck, so every repository and network provider that receives this provider
   * sees the same bus instance.
   */
  private Provider<NetworkEventBus> getNetworkEventBusProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() calls the DependencyFactory method again; a large
   * share of the providers below take it as an input.
   */
  private Provider<Context> getApplicationContextProvider;

  /**
   * Not cached here, so each Realm-backed repository that calls get() receives whatever the
   * DependencyFactory method returns on that call.
   */
  private Provider<Realm> getRealmProvider;

  private Provider<BrandRepository> getBrandRepositoryProvider;

  /**
   * First holds a DelegateFactory placeholder, then is overwritten with the real DoubleCheck
   * provider; which of the two a dependent received depends on whether its factory was created
   * before or after that overwrite in initialize.
   */
  private Provider<AuthRepository> getAuthRepositoryProvider;

  private Provider<BackgroundSyncManager> getBackgroundSyncManagerProvider;

  private Provider<AnalyticsManager> getAnalyticsManagerProvider;

  /**
   * Singleton API client built from the auth repository provider; the brand, entry, event and news
   * item providers and the run, run-location and auth services are all built from it.
   */
  private Provider<ZombieLinkClient> getZombieLinkClientProvider;

  private Provider<BrandProvider> getBrandProvider;

  private Provider<EntryRepository> entryRepositoryProvider;

  private Provider<EntryProvider> getEntryProvider;

  private Provider<EventRepository> eventRepositoryProvider;

  private Provider<EventProvider> getEventProvider;

  private Provider<RunRepository> runRepositoryProvider;

  private Provider<RunLocationRepository> runLocationRepositoryProvider;

  private Provider<WorkoutRepository> workoutRepositoryProvider;

  private Provider<RaceRepository> raceRepositoryProvider;

  private Provider<RunDescriptionRepository> runDescriptionRepositoryProvider;

  /**
   * The run and run-location services are not cached here; each get() asks the DependencyFactory
   * to build one from the client provider.
   */
  private Provider<RunService> getRunServiceProvider;

  private Provider<RunLocationsService> getRunLocationsServiceProvider;

  private Provider<FileDownloadManager> fileDownloadManagerProvider;

  private Provider<DocumentDownloadRepository> documentDownloadRepositoryProvider;

  private Provider<SimpleDocumentManager> simpleDocumentManagerProvider;

  /**
   * Singleton shared by the document repository, the run provider, the sync run log handler and
   * the manifest download handler.
   */
  private Provider<ManifestObserver> getManifestObserverProvider;

  private Provider<DocumentRepository> documentRepositoryProvider;

  private Provider<RunProvider> getRunProvider;

  private Provider<NewsItemRepository> newsItemRepositoryProvider;

  private Provider<NewsItemProvider> getNewsItemProvider;

  /**
   * Aggregates the five singleton network providers, so all five fields must be assigned before
   * this one.
   */
  private Provider<ProviderManager> providerManagerProvider;

  /**
   * Singleton navigator; many view model providers below take it as an input.
   */
  private Provider<Navigator> getNavigatorProvider;

  private Provider<ThemeManager> getThemeManagerProvider;

  /**
   * Not cached; the document and manifest download handlers receive this same provider.
   */
  private Provider<DownloadServiceFactory> getDownloadServiceFactoryProvider;

  private Provider<DocumentDownloadHandler> documentDownloadHandlerProvider;

  private Provider<ManifestDownloadHandler> manifestDownloadHandlerProvider;

  /**
   * Singleton shared by the run recorder, the tracker factory and the run detail and settings view
   * models.
   */
  private Provider<GoogleFitManager> getGoogleFitManagerProvider;

  private Provider<RunRecorder> runRecorderProvider;

  private Provider<SyncRunUploadHandler> syncRunUploadHandlerProvider;

  private Provider<SyncRunLogHandler> syncRunLogHandlerProvider;

  private Provider<SyncRunGPSDataHandler> syncRunGPSDataHandlerProvider;

  private Provider<SyncNewsContentHandler> syncNewsContentHandlerProvider;

  private Provider<BootOrUpdateHandler> bootOrUpdateHandlerProvider;

  /**
   * This field and the view model fields after it hold unscoped class factories: nothing here
   * caches their results, so each get() goes back through the factory.
   */
  private Provider<RaceActivityViewModel> raceActivityViewModelProvider;

  private Provider<ListItemEventViewModel> listItemEventViewModelProvider;

  private Provider<ContentAutoDownloader> contentAutoDownloaderProvider;

  private Provider<BrandHomeViewModel> brandHomeViewModelProvider;

  private Provider<BrandListEventViewModel> brandListEventViewModelProvider;

  private Provider<BrandListCardViewModel> brandListCardViewModelProvider;

  private Provider<BrandListViewModel> brandListViewModelProvider;

  private Provider<ListItemRunDescriptionViewModel> listItemRunDescriptionViewModelProvider;

  private Provider<ListItemNewsItemViewModel> listItemNewsItemViewModelProvider;

  private Provider<ListItemRaceLeaderboardViewModel> listItemRaceLeaderboardViewModelProvider;

  private Provider<EventHomeViewModel> eventHomeViewModelProvider;

  private Provider<AuthService> getAuthServiceProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  /**
   * Singleton settings store; each provider that takes it is assigned after it in initialize.
   */
  private Provider<SettingsRepository> getSettingsRepositoryProvider;

  private Provider<TrackerFactory> trackerFactoryProvider;

  private Provider<AudioSettingsFactory> audioSettingsFactoryProvider;

  private Provider<PlaylistHelper> getPlaylistHelperProvider;

  private Provider<RunDetailViewModel> runDetailViewModelProvider;

  private Provider<DistanceFormatter> distanceFormatterProvider;

  private Provider<ListItemAudioEventViewModel> listItemAudioEventViewModelProvider;

  private Provider<ListItemPauseEventViewModel> listItemPauseEventViewModelProvider;

  private Provider<RunEventListSorter> runEventListSorterProvider;

  private Provider<RunActiveViewModel> runActiveViewModelProvider;

  private Provider<RunCountdownViewModel> runCountdownViewModelProvider;

  private Provider<TrackerSettingsViewModel> trackerSettingsViewModelProvider;

  private Provider<MusicSettingsViewModel> musicSettingsViewModelProvider;

  private Provider<RunDistanceItemViewModel> runDistanceItemViewModelProvider;

  private Provider<RunDistanceSettingsViewModel> runDistanceSettingsViewModelProvider;

  private Provider<RaceLinkViewModel> raceLinkViewModelProvider;

  private Provider<HelpMenuItemViewModel> helpMenuItemViewModelProvider;

  private Provider<HelpSupportViewModel> helpSupportViewModelProvider;

  private Provider<TutorialViewModel> tutorialViewModelProvider;

  private Provider<SupportViewModel> supportViewModelProvider;

  private Provider<HelpViewModel> helpViewModelProvider;

  private Provider<LicensesViewModel> licensesViewModelProvider;

  private Provider<ListItemRunLogViewModel> listItemRunLogViewModelProvider;

  private Provider<RunLogsListViewModel> runLogsListViewModelProvider;

  private Provider<ListItemRunSplitViewModel> listItemRunSplitViewModelProvider;

  private Provider<RunCompleteViewModel> runCompleteViewModelProvider;

  private Provider<ListItemHeaderViewModel> listItemHeaderViewModelProvider;

  private Provider<ListItemDownloadViewModel> listItemDownloadViewModelProvider;

  private Provider<DownloadsForBrandViewModel> downloadsForBrandViewModelProvider;

  private Provider<DownloadsViewModel> downloadsViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  private Provider<NewsItemViewModel> newsItemViewModelProvider;

  private Provider<RunSharingViewModel> runSharingViewModelProvider;

  /**
   * Package-private, so instances come from DaggerDependencyProvider$Builder.build(), which has
   * already verified that the builder holds a DependencyFactory.
   */
  DaggerDependencyProvider(DaggerDependencyProvider$Builder builder) {
    // Only evaluated when the JVM runs with assertions enabled; a null builder would otherwise
    // fail inside initialize when builder.dependencyFactory is read.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers must pass a DependencyFactory to the returned builder before calling build(), or
   * build() throws IllegalStateException.
   */
  public static DaggerDependencyProvider$Builder builder() {
    return new DaggerDependencyProvider$Builder();
  }

  /**
   * Order is what keeps this method correct: every create() call captures the provider objects
   * passed to it at that moment, so reading a field before it is assigned would hand the factory a
   * null. Nothing here calls get(), so wiring creates no app objects. Moving a statement above one
   * of its inputs, or moving the delegate hookup, changes which provider a dependent holds.
   */
  @SuppressWarnings("unchecked")
  private void initialize(DaggerDependencyProvider$Builder builder) {
    // Created first because the brand, entry, event, run and news item repositories and providers
    // all take the bus. DoubleCheck builds the bus on the first get() and returns that same object
    // on later calls.
    this.getNetworkEventBusProvider =
        DoubleCheck.provider(
            DependencyFactory_GetNetworkEventBusFactory.create(builder.dependencyFactory));
    // Left unwrapped, so the application context is looked up through the DependencyFactory on
    // each get().
    this.getApplicationContextProvider =
        DependencyFactory_GetApplicationContextFactory.create(builder.dependencyFactory);
    this.getRealmProvider = DependencyFactory_GetRealmFactory.create(builder.dependencyFactory);
    // Needs the context, bus and Realm providers, which is why those three are assigned just above
    // it; DoubleCheck keeps one brand repository.
    this.getBrandRepositoryProvider =
        DoubleCheck.provider(
            DependencyFactory_GetBrandRepositoryFactory.create(
                builder.dependencyFactory,
                getApplicationContextProvider,
                getNetworkEventBusProvider,
                getRealmProvider));
    // Placeholder so the auth repository can be handed out before it is built
    this.getAuthRepositoryProvider = new DelegateFactory<>();
    // Receives the DelegateFactory placeholder, not the real auth provider, because the real auth
    // provider assigned below itself takes this sync manager. Each needs the other, and the
    // delegate lets the sync manager's factory be created first.
    this.getBackgroundSyncManagerProvider =
        DoubleCheck.provider(
            DependencyFactory_GetBackgroundSyncManagerFactory.create(
                builder.dependencyFactory,
                getApplicationContextProvider,
                getAuthRepositoryProvider));
    // Assigned before the real auth provider because that provider takes analytics as its third
    // input.
    this.getAnalyticsManagerProvider =
        DoubleCheck.provider(
            DependencyFactory_GetAnalyticsManagerFactory.create(
                builder.dependencyFactory, getApplicationContextProvider));
    // Keeps a typed reference to the placeholder before the field is overwritten by the next
    // statement; without it the delegate could no longer be reached to connect it to the real
    // provider.
    DelegateFactory<AuthRepository> authRepositoryDelegate =
        (DelegateFactory<AuthRepository>) getAuthRepositoryProvider;
    // The real auth repository provider, a DoubleCheck singleton whose inputs are the brand
    // repository, the sync manager built above and analytics. The sync manager keeps the
    // placeholder, and this field now points at the real provider.
    this.getAuthRepositoryProvider =
        DoubleCheck.provider(
            DependencyFactory_GetAuthRepositoryFactory.create(
                builder.dependencyFactory,
                getBrandRepositoryProvider,
                getBackgroundSyncManagerProvider,
                getAnalyticsManagerProvider));
    // Connects the placeholder to the real provider. A DelegateFactory throws
    // IllegalStateException if get() is called before this link is made; nothing in initialize
    // calls get(), so linking at this point is enough for any later get() through the sync
    // manager.
    authRepositoryDelegate.setDelegatedProvider(getAuthRepositoryProvider);
    // Created after the swap, so the client captures the real DoubleCheck auth provider rather
    // than the delegate; every later dependent that reads getAuthRepositoryProvider also gets the
    // real provider.
    this.getZombieLinkClientProvider =
        DoubleCheck.provider(
            DependencyFactory_GetZombieLinkClientFactory.create(
                builder.dependencyFactory, getAuthRepositoryProvider));
    // Singleton network provider for brands, combining the bus, the API client and the singleton
    // brand repository.
    this.getBrandProvider =
        DoubleCheck.provider(
            DependencyFactory_GetBrandProviderFactory.create(
                builder.dependencyFactory,
                getNetworkEventBusProvider,
                getZombieLinkClientProvider,
                getBrandRepositoryProvider));
    // Class factory with a no-op members injector, so the repository gets its inputs only through
    // its constructor. Not wrapped in DoubleCheck, unlike the brand repository.
    this.entryRepositoryProvider =
        EntryRepository_Factory.create(
            MembersInjectors.<EntryRepository>noOp(),
            getNetworkEventBusProvider,
            getRealmProvider);
    // Singleton network provider for entries; it receives the unscoped entry repository provider,
    // not a shared repository instance.
    this.getEntryProvider =
        DoubleCheck.provider(
            DependencyFactory_GetEntryProviderFactory.create(
                builder.dependencyFactory,
                getNetworkEventBusProvider,
                getZombieLinkClientProvider,
                entryRepositoryProvider));
    // Same shape as the entry repository: a no-op members injector, then the bus provider, then
    // the Realm provider.
    this.eventRepositoryProvider =
        EventRepository_Factory.create(
            MembersInjectors.<EventRepository>noOp(),
            getNetworkEventBusProvider,
            getRealmProvider);
    this.getEventProvider =
        DoubleCheck.provider(
            DependencyFactory_GetEventProviderFactory.create(
                builder.dependencyFactory,
                getNetworkEventBusProvider,
                getZombieLinkClientProvider,
                eventRepositoryProvider));
    // The argument order here is Realm then bus, the reverse of the entry and event repositories,
    // and it has to match this factory's create signature.
    this.runRepositoryProvider =
        RunRepository_Factory.create(
            MembersInjectors.<RunRepository>noOp(), getRealmProvider, getNetworkEventBusProvider);
    this.runLocationRepositoryProvider =
        RunLocationRepository_Factory.create(
            MembersInjectors.<RunLocationRepository>noOp(),
            getRealmProvider,
            getNetworkEventBusProvider);
    // The workout and race repositories are assigned before the run description repository because
    // its factory takes both.
    this.workoutRepositoryProvider =
        WorkoutRepository_Factory.create(MembersInjectors.<WorkoutRepository>noOp(), getRealmProvider);
    this.raceRepositoryProvider =
        RaceRepository_Factory.create(MembersInjectors.<RaceRepository>noOp(), getRealmProvider);
    this.runDescriptionRepositoryProvider =
        RunDescriptionRepository_Factory.create(
            MembersInjectors.<RunDescriptionRepository>noOp(),
            getRealmProvider,
            workoutRepositoryProvider,
            raceRepositoryProvider);
    // The run and run-location services have no DoubleCheck wrapper; both are built by the
    // DependencyFactory from the client provider.
    this.getRunServiceProvider =
        DependencyFactory_GetRunServiceFactory.create(
            builder.dependencyFactory, getZombieLinkClientProvider);
    this.getRunLocationsServiceProvider =
        DependencyFactory_GetRunLocationsServiceFactory.create(
            builder.dependencyFactory, getZombieLinkClientProvider);
    // Receives the real auth provider. Not cached, and the same provider is passed to the manifest
    // observer, document repository, boot handler and race link view model.
    this.fileDownloadManagerProvider =
        FileDownloadManager_Factory.create(getApplicationContextProvider, getAuthRepositoryProvider);
    this.documentDownloadRepositoryProvider =
        DocumentDownloadRepository_Factory.create(
            MembersInjectors.<DocumentDownloadRepository>noOp(), getRealmProvider);
    // Needs only the context; the document repository and document download handler both take this
    // provider.
    this.simpleDocumentManagerProvider =
        SimpleDocumentManager_Factory.create(getApplicationContextProvider);
    // Singleton that must exist before the document repository and the run provider, which both
    // take it.
    this.getManifestObserverProvider =
        DoubleCheck.provider(
            DependencyFactory_GetManifestObserverFactory.create(
                builder.dependencyFactory,
                getApplicationContextProvider,
                fileDownloadManagerProvider));
    // Combines the context, file download manager, download records, document manager and manifest
    // observer; all five are assigned above it.
    this.documentRepositoryProvider =
        DocumentRepository_Factory.create(
            getApplicationContextProvider,
            fileDownloadManagerProvider,
            documentDownloadRepositoryProvider,
            simpleDocumentManagerProvider,
            getManifestObserverProvider);
    // Singleton run provider that takes twelve providers besides the DependencyFactory: the bus,
    // an upload mapper, repositories, both run services, the document repository, the manifest
    // observer, the context and the sync manager. The mapper factory comes from create() inline
    // rather than from a field.
    this.getRunProvider =
        DoubleCheck.provider(
            DependencyFactory_GetRunProviderFactory.create(
                builder.dependencyFactory,
                getNetworkEventBusProvider,
                RunUploadModelMapper_Factory.create(),
                eventRepositoryProvider,
                runRepositoryProvider,
                runLocationRepositoryProvider,
                runDescriptionRepositoryProvider,
                getRunServiceProvider,
                getRunLocationsServiceProvider,
                documentRepositoryProvider,
                getManifestObserverProvider,
                getApplicationContextProvider,
                getBackgroundSyncManagerProvider));
    // Realm before bus, like the run repositories; unscoped, and passed to both the news item
    // provider and the news item view model.
    this.newsItemRepositoryProvider =
        NewsItemRepository_Factory.create(
            MembersInjectors.<NewsItemRepository>noOp(),
            getRealmProvider,
            getNetworkEventBusProvider);
    this.getNewsItemProvider =
        DoubleCheck.provider(
            DependencyFactory_GetNewsItemProviderFactory.create(
                builder.dependencyFactory,
                getNetworkEventBusProvider,
                getZombieLinkClientProvider,
                newsItemRepositoryProvider));
    // Its five inputs are the singleton network providers, so the ProviderManager made by this
    // factory shares their instances.
    this.providerManagerProvider =
        ProviderManager_Factory.create(
            getBrandProvider,
            getEntryProvider,
            getEventProvider,
            getRunProvider,
            getNewsItemProvider);
    // Singleton navigator built from the brand repository, the real auth provider and analytics.
    this.getNavigatorProvider =
        DoubleCheck.provider(
            DependencyFactory_GetNavigatorFactory.create(
                builder.dependencyFactory,
                getBrandRepositoryProvider,
                getAuthRepositoryProvider,
                getAnalyticsManagerProvider));
    this.getThemeManagerProvider =
        DoubleCheck.provider(
            DependencyFactory_GetThemeManagerFactory.create(
                builder.dependencyFactory, getApplicationContextProvider));
    this.getDownloadServiceFactoryProvider =
        DependencyFactory_GetDownloadServiceFactoryFactory.create(builder.dependencyFactory);
    // Builds downloads from the context, the download service factory, the document manager and
    // the download records, plus a BinaryFileWriter factory obtained by create() inline and the
    // auth provider.
    this.documentDownloadHandlerProvider =
        DocumentDownloadHandler_Factory.create(
            getApplicationContextProvider,
            getDownloadServiceFactoryProvider,
            simpleDocumentManagerProvider,
            documentDownloadRepositoryProvider,
            BinaryFileWriter_Factory.create(),
            getAuthRepositoryProvider);
    // Mirrors the document handler but takes the manifest observer in place of the document
    // manager and the download records.
    this.manifestDownloadHandlerProvider =
        ManifestDownloadHandler_Factory.create(
            getApplicationContextProvider,
            getDownloadServiceFactoryProvider,
            getManifestObserverProvider,
            BinaryFileWriter_Factory.create(),
            getAuthRepositoryProvider);
    // Singleton Google Fit manager; the run recorder is the first provider below that takes it.
    this.getGoogleFitManagerProvider =
        DoubleCheck.provider(
            DependencyFactory_GetGoogleFitManagerFactory.create(
                builder.dependencyFactory, getApplicationContextProvider));
    // Not cached, so each get() on this provider goes through the factory; it takes the three run
    // repositories, the sync manager and Google Fit.
    this.runRecorderProvider =
        RunRecorder_Factory.create(
            runRepositoryProvider,
            runLocationRepositoryProvider,
            runDescriptionRepositoryProvider,
            getBackgroundSyncManagerProvider,
            getGoogleFitManagerProvider);
    // Talks to the run service directly rather than through the run provider, with its own upload
    // mapper factory from create().
    this.syncRunUploadHandlerProvider =
        SyncRunUploadHandler_Factory.create(
            RunUploadModelMapper_Factory.create(),
            runRepositoryProvider,
            runLocationRepositoryProvider,
            getRunServiceProvider);
    // Takes the run provider, the entry repository, the manifest observer and the API client.
    this.syncRunLogHandlerProvider =
        SyncRunLogHandler_Factory.create(
            getRunProvider,
            entryRepositoryProvider,
            getManifestObserverProvider,
            getZombieLinkClientProvider);
    // Needs only the run provider, so it could be created at any point after that provider.
    this.syncRunGPSDataHandlerProvider = SyncRunGPSDataHandler_Factory.create(getRunProvider);
    this.syncNewsContentHandlerProvider =
        SyncNewsContentHandler_Factory.create(getNewsItemProvider, entryRepositoryProvider);
    // Takes the file download manager, the document repository and the download records, all three
    // assigned above.
    this.bootOrUpdateHandlerProvider =
        BootOrUpdateHandler_Factory.create(
            fileDownloadManagerProvider,
            documentRepositoryProvider,
            documentDownloadRepositoryProvider);
    // Receives only a no-op members injector, so no dependencies are passed to this view model.
    this.raceActivityViewModelProvider =
        RaceActivityViewModel_Factory.create(MembersInjectors.<RaceActivityViewModel>noOp());
    // Row view model provider; assigned here because the brand home view model below takes it.
    this.listItemEventViewModelProvider =
        ListItemEventViewModel_Factory.create(
            MembersInjectors.<ListItemEventViewModel>noOp(), getNavigatorProvider);
    // Assigned before the brand home and brand list view models, which both take it.
    this.contentAutoDownloaderProvider =
        ContentAutoDownloader_Factory.create(
            documentDownloadRepositoryProvider, documentRepositoryProvider);
    // Receives the list item provider rather than items, so it can create event row view models as
    // it needs them.
    this.brandHomeViewModelProvider =
        BrandHomeViewModel_Factory.create(
            MembersInjectors.<BrandHomeViewModel>noOp(),
            getBrandRepositoryProvider,
            entryRepositoryProvider,
            listItemEventViewModelProvider,
            getThemeManagerProvider,
            documentRepositoryProvider,
            getApplicationContextProvider,
            getBackgroundSyncManagerProvider,
            contentAutoDownloaderProvider);
    // The event row provider comes first, the card provider takes it, and the list provider takes
    // the card provider, so these three must stay in this order.
    this.brandListEventViewModelProvider =
        BrandListEventViewModel_Factory.create(
            MembersInjectors.<BrandListEventViewModel>noOp(), getNavigatorProvider);
    this.brandListCardViewModelProvider =
        BrandListCardViewModel_Factory.create(
            MembersInjectors.<BrandListCardViewModel>noOp(),
            brandListEventViewModelProvider,
            getNavigatorProvider);
    this.brandListViewModelProvider =
        BrandListViewModel_Factory.create(
            MembersInjectors.<BrandListViewModel>noOp(),
            brandListCardViewModelProvider,
            entryRepositoryProvider,
            contentAutoDownloaderProvider,
            getThemeManagerProvider,
            documentRepositoryProvider,
            getNavigatorProvider);
    // The three row providers are created ahead of the event home view model, which receives all
    // three.
    this.listItemRunDescriptionViewModelProvider =
        ListItemRunDescriptionViewModel_Factory.create(
            MembersInjectors.<ListItemRunDescriptionViewModel>noOp(), getNavigatorProvider);
    this.listItemNewsItemViewModelProvider =
        ListItemNewsItemViewModel_Factory.create(
            MembersInjectors.<ListItemNewsItemViewModel>noOp(),
            getApplicationContextProvider,
            getNavigatorProvider);
    this.listItemRaceLeaderboardViewModelProvider =
        ListItemRaceLeaderboardViewModel_Factory.create(
            MembersInjectors.<ListItemRaceLeaderboardViewModel>noOp(),
            getApplicationContextProvider,
            getNavigatorProvider);
    this.eventHomeViewModelProvider =
        EventHomeViewModel_Factory.create(
            MembersInjectors.<EventHomeViewModel>noOp(),
            getApplicationContextProvider,
            getBackgroundSyncManagerProvider,
            eventRepositoryProvider,
            getBrandRepositoryProvider,
            getNavigatorProvider,
            listItemRunDescriptionViewModelProvider,
            listItemNewsItemViewModelProvider,
            listItemRaceLeaderboardViewModelProvider,
            getThemeManagerProvider);
    // Not cached; each get() asks the DependencyFactory for an auth service built from the API
    // client.
    this.getAuthServiceProvider =
        DependencyFactory_GetAuthServiceFactory.create(
            builder.dependencyFactory, getZombieLinkClientProvider);
    // Receives both the auth service and the real auth repository provider, along with the
    // navigator and the document repository.
    this.loginViewModelProvider =
        LoginViewModel_Factory.create(
            MembersInjectors.<LoginViewModel>noOp(),
            getApplicationContextProvider,
            getNavigatorProvider,
            getAuthServiceProvider,
            getThemeManagerProvider,
            documentRepositoryProvider,
            getBackgroundSyncManagerProvider,
            getAuthRepositoryProvider);
    // Singleton settings repository; each settings-dependent provider below follows this line.
    this.getSettingsRepositoryProvider =
        DoubleCheck.provider(
            DependencyFactory_GetSettingsRepositoryFactory.create(
                builder.dependencyFactory, getApplicationContextProvider));
    // Combines the settings repository with Google Fit; only the run detail view model takes this
    // provider.
    this.trackerFactoryProvider =
        TrackerFactory_Factory.create(
            getApplicationContextProvider,
            getSettingsRepositoryProvider,
            getGoogleFitManagerProvider);
    this.audioSettingsFactoryProvider =
        AudioSettingsFactory_Factory.create(getSettingsRepositoryProvider);
    // Not cached; the run detail and music settings view models both take this provider.
    this.getPlaylistHelperProvider =
        DependencyFactory_GetPlaylistHelperFactory.create(
            builder.dependencyFactory, getApplicationContextProvider);
    // Takes fifteen inputs, including the tracker and audio settings factories just above it; the
    // duration formatter factory comes from create() inline.
    this.runDetailViewModelProvider =
        RunDetailViewModel_Factory.create(
            MembersInjectors.<RunDetailViewModel>noOp(),
            documentRepositoryProvider,
            runDescriptionRepositoryProvider,
            documentDownloadRepositoryProvider,
            getSettingsRepositoryProvider,
            eventRepositoryProvider,
            getNavigatorProvider,
            trackerFactoryProvider,
            audioSettingsFactoryProvider,
            DurationFormatter_Factory.create(),
            getThemeManagerProvider,
            getApplicationContextProvider,
            getPlaylistHelperProvider,
            getAnalyticsManagerProvider,
            getGoogleFitManagerProvider);
    // Not cached; shared by the active, complete, sharing and run log row view models.
    this.distanceFormatterProvider =
        DistanceFormatter_Factory.create(getApplicationContextProvider, getSettingsRepositoryProvider);
    this.listItemAudioEventViewModelProvider =
        ListItemAudioEventViewModel_Factory.create(
            MembersInjectors.<ListItemAudioEventViewModel>noOp(), getApplicationContextProvider);
    this.listItemPauseEventViewModelProvider =
        ListItemPauseEventViewModel_Factory.create(
            MembersInjectors.<ListItemPauseEventViewModel>noOp(),
            getApplicationContextProvider,
            DurationFormatter_Factory.create());
    // Receives the audio and pause row providers, so both are assigned just above it; the
    // active-run and run-complete view models then take this sorter.
    this.runEventListSorterProvider =
        RunEventListSorter_Factory.create(
            listItemAudioEventViewModelProvider, listItemPauseEventViewModelProvider);
    // Combines the run repositories, the settings repository, both formatters and the event
    // sorter.
    this.runActiveViewModelProvider =
        RunActiveViewModel_Factory.create(
            MembersInjectors.<RunActiveViewModel>noOp(),
            getNavigatorProvider,
            runLocationRepositoryProvider,
            getSettingsRepositoryProvider,
            runRepositoryProvider,
            DurationFormatter_Factory.create(),
            distanceFormatterProvider,
            getThemeManagerProvider,
            runEventListSorterProvider);
    this.runCountdownViewModelProvider =
        RunCountdownViewModel_Factory.create(
            MembersInjectors.<RunCountdownViewModel>noOp(),
            getSettingsRepositoryProvider,
            getNavigatorProvider,
            getThemeManagerProvider);
    this.trackerSettingsViewModelProvider =
        TrackerSettingsViewModel_Factory.create(
            MembersInjectors.<TrackerSettingsViewModel>noOp(),
            getApplicationContextProvider,
            getSettingsRepositoryProvider,
            getThemeManagerProvider);
    this.musicSettingsViewModelProvider =
        MusicSettingsViewModel_Factory.create(
            MembersInjectors.<MusicSettingsViewModel>noOp(),
            getSettingsRepositoryProvider,
            getNavigatorProvider,
            getPlaylistHelperProvider,
            getThemeManagerProvider);
    // Assigned before the distance settings view model, which receives this provider.
    this.runDistanceItemViewModelProvider =
        RunDistanceItemViewModel_Factory.create(
            MembersInjectors.<RunDistanceItemViewModel>noOp(),
            getApplicationContextProvider,
            getSettingsRepositoryProvider,
            DurationFormatter_Factory.create());
    this.runDistanceSettingsViewModelProvider =
        RunDistanceSettingsViewModel_Factory.create(
            MembersInjectors.<RunDistanceSettingsViewModel>noOp(),
            getSettingsRepositoryProvider,
            runDistanceItemViewModelProvider,
            getThemeManagerProvider);
    // Takes the real auth provider and the file download manager together with the run description
    // and brand repositories.
    this.raceLinkViewModelProvider =
        RaceLinkViewModel_Factory.create(
            MembersInjectors.<RaceLinkViewModel>noOp(),
            getNavigatorProvider,
            getAuthRepositoryProvider,
            fileDownloadManagerProvider,
            runDescriptionRepositoryProvider,
            getBrandRepositoryProvider,
            getThemeManagerProvider,
            getApplicationContextProvider);
    // Receives only a no-op members injector; the help support view model takes this provider for
    // its menu items.
    this.helpMenuItemViewModelProvider =
        HelpMenuItemViewModel_Factory.create(MembersInjectors.<HelpMenuItemViewModel>noOp());
    this.helpSupportViewModelProvider =
        HelpSupportViewModel_Factory.create(
            MembersInjectors.<HelpSupportViewModel>noOp(),
            getNavigatorProvider,
            getSettingsRepositoryProvider,
            helpMenuItemViewModelProvider,
            getThemeManagerProvider,
            getApplicationContextProvider);
    // The tutorial, support, help and licenses view models each take only the theme manager
    // besides the no-op injector.
    this.tutorialViewModelProvider =
        TutorialViewModel_Factory.create(
            MembersInjectors.<TutorialViewModel>noOp(), getThemeManagerProvider);
    this.supportViewModelProvider =
        SupportViewModel_Factory.create(
            MembersInjectors.<SupportViewModel>noOp(), getThemeManagerProvider);
    this.helpViewModelProvider =
        HelpViewModel_Factory.create(
            MembersInjectors.<HelpViewModel>noOp(), getThemeManagerProvider);
    this.licensesViewModelProvider =
        LicensesViewModel_Factory.create(
            MembersInjectors.<LicensesViewModel>noOp(), getThemeManagerProvider);
    // Assigned before the run logs list view model, which receives this row provider.
    this.listItemRunLogViewModelProvider =
        ListItemRunLogViewModel_Factory.create(
            MembersInjectors.<ListItemRunLogViewModel>noOp(),
            getApplicationContextProvider,
            getNavigatorProvider,
            DurationFormatter_Factory.create(),
            distanceFormatterProvider);
    this.runLogsListViewModelProvider =
        RunLogsListViewModel_Factory.create(
            MembersInjectors.<RunLogsListViewModel>noOp(),
            getApplicationContextProvider,
            runRepositoryProvider,
            runLocationRepositoryProvider,
            getBackgroundSyncManagerProvider,
            listItemRunLogViewModelProvider,
            getThemeManagerProvider);
    // Assigned before the run complete view model, which receives this split row provider.
    this.listItemRunSplitViewModelProvider =
        ListItemRunSplitViewModel_Factory.create(
            MembersInjectors.<ListItemRunSplitViewModel>noOp(),
            getApplicationContextProvider,
            getSettingsRepositoryProvider,
            DurationFormatter_Factory.create(),
            getThemeManagerProvider);
    // Takes the run repositories, the settings repository, both formatters, the event sorter, the
    // split row provider, the navigator and the event repository.
    this.runCompleteViewModelProvider =
        RunCompleteViewModel_Factory.create(
            MembersInjectors.<RunCompleteViewModel>noOp(),
            getApplicationContextProvider,
            runRepositoryProvider,
            runLocationRepositoryProvider,
            getSettingsRepositoryProvider,
            DurationFormatter_Factory.create(),
            distanceFormatterProvider,
            runEventListSorterProvider,
            getThemeManagerProvider,
            listItemRunSplitViewModelProvider,
            getNavigatorProvider,
            eventRepositoryProvider);
    // The header and download row providers come first, the per-brand downloads provider takes the
    // row provider, and the downloads view model takes both the header and per-brand providers.
    this.listItemHeaderViewModelProvider =
        ListItemHeaderViewModel_Factory.create(MembersInjectors.<ListItemHeaderViewModel>noOp());
    this.listItemDownloadViewModelProvider =
        ListItemDownloadViewModel_Factory.create(
            MembersInjectors.<ListItemDownloadViewModel>noOp(),
            getApplicationContextProvider,
            documentRepositoryProvider,
            runDescriptionRepositoryProvider,
            documentDownloadRepositoryProvider);
    this.downloadsForBrandViewModelProvider =
        DownloadsForBrandViewModel_Factory.create(
            MembersInjectors.<DownloadsForBrandViewModel>noOp(),
            listItemDownloadViewModelProvider,
            documentDownloadRepositoryProvider);
    this.downloadsViewModelProvider =
        DownloadsViewModel_Factory.create(
            MembersInjectors.<DownloadsViewModel>noOp(),
            eventRepositoryProvider,
            listItemHeaderViewModelProvider,
            downloadsForBrandViewModelProvider,
            getThemeManagerProvider);
    this.settingsViewModelProvider =
        SettingsViewModel_Factory.create(
            MembersInjectors.<SettingsViewModel>noOp(),
            getSettingsRepositoryProvider,
            getThemeManagerProvider,
            getGoogleFitManagerProvider);
    this.newsItemViewModelProvider =
        NewsItemViewModel_Factory.create(
            MembersInjectors.<NewsItemViewModel>noOp(),
            newsItemRepositoryProvider,
            eventRepositoryProvider,
            getThemeManagerProvider,
            getAnalyticsManagerProvider);
    // Takes the run repositories, the settings repository, both formatters, the theme manager, the
    // navigator, the event repository and analytics.
    this.runSharingViewModelProvider =
        RunSharingViewModel_Factory.create(
            MembersInjectors.<RunSharingViewModel>noOp(),
            getApplicationContextProvider,
            runRepositoryProvider,
            runLocationRepositoryProvider,
            getSettingsRepositoryProvider,
            DurationFormatter_Factory.create(),
            distanceFormatterProvider,
            getThemeManagerProvider,
            getNavigatorProvider,
            eventRepositoryProvider,
            getAnalyticsManagerProvider);
  }

  /**
   * Builds a new ProviderManager on each call from the five singleton network providers, so those
   * providers are shared across calls while the manager object is not.
   */
  @Override
  public final ProviderManager getProviderManager() {
    return new ProviderManager(
        getBrandProvider,
        getEntryProvider,
        getEventProvider,
        getRunProvider,
        getNewsItemProvider);
  }

  /**
   * DoubleCheck means every call returns the same navigator; the first call is the one that
   * creates it.
   */
  @Override
  public final Navigator getNavigator() {
    return getNavigatorProvider.get();
  }

  /**
   * Goes through the real DoubleCheck provider, so this instance is the same one the sync manager
   * reaches through its linked delegate.
   */
  @Override
  public final AuthRepository getAuthRepository() {
    return getAuthRepositoryProvider.get();
  }

  @Override
  public final ThemeManager getThemeManager() {
    return getThemeManagerProvider.get();
  }

  /**
   * Returns the document download handler provider; callers call get() themselves whenever they
   * need a handler.
   */
  @Override
  public final Provider<DocumentDownloadHandler> getFileDownloadHandlerProvider() {
    return documentDownloadHandlerProvider;
  }

  @Override
  public final Provider<ManifestDownloadHandler> getManifestDownloadHandlerProvider() {
    return manifestDownloadHandlerProvider;
  }

  @Override
  public final Provider<RunRecorder> getRunRecorderProvider() {
    return runRecorderProvider;
  }

  @Override
  public final Provider<SyncRunUploadHandler> getRunUploadHandler() {
    return syncRunUploadHandlerProvider;
  }

  /**
   * The provider returned under this accessor name is the run log handler provider.
   */
  @Override
  public final Provider<SyncRunLogHandler> getRunSyncHandler() {
    return syncRunLogHandlerProvider;
  }

  @Override
  public final Provider<SyncRunGPSDataHandler> getRunGPSDataHandler() {
    return syncRunGPSDataHandlerProvider;
  }

  /**
   * Builds the handler directly on each call: it resolves the singleton news item provider and
   * takes an entry repository from its unscoped provider at call time.
   */
  @Override
  public final SyncNewsContentHandler getSyncNewsContentHandler() {
    return new SyncNewsContentHandler(getNewsItemProvider.get(), entryRepositoryProvider.get());
  }

  @Override
  public final Provider<BootOrUpdateHandler> getBootOrUpdateHandlerProvider() {
    return bootOrUpdateHandlerProvider;
  }

  /**
   * This accessor and those after it return view model providers, except getBrandHomeViewModel,
   * which returns an instance.
   */
  @Override
  public final Provider<RaceActivityViewModel> getRaceActivityViewModel() {
    return raceActivityViewModelProvider;
  }

  /**
   * Calls get() on an unscoped provider, so each call goes through the factory again rather than
   * returning a stored view model.
   */
  @Override
  public final BrandHomeViewModel getBrandHomeViewModel() {
    return brandHomeViewModelProvider.get();
  }

  @Override
  public final Provider<BrandListViewModel> getBrandListViewModel() {
    return brandListViewModelProvider;
  }

  @Override
  public final Provider<EventHomeViewModel> getEventHomeViewModel() {
    return eventHomeViewModelProvider;
  }

  @Override
  public final Provider<LoginViewModel> getLoginViewModel() {
    return loginViewModelProvider;
  }

  @Override
  public final Provider<RunDetailViewModel> getRunDetailViewModel() {
    return runDetailViewModelProvider;
  }

  @Override
  public final Provider<RunActiveViewModel> getRunActiveViewModel() {
    return runActiveViewModelProvider;
  }

  @Override
  public final Provider<RunCountdownViewModel> getRunCountdownViewModel() {
    return runCountdownViewModelProvider;
  }

  @Override
  public final Provider<TrackerSettingsViewModel> getTrackerSettingsViewModel() {
    return trackerSettingsViewModelProvider;
  }

  @Override
  public final Provider<MusicSettingsViewModel> getMusicSettingsViewModel() {
    return musicSettingsViewModelProvider;
  }

  @Override
  public final Provider<RunDistanceSettingsViewModel> getRunDistanceSettingsViewModel() {
    return runDistanceSettingsViewModelProvider;
  }

  @Override
  public final Provider<RaceLinkViewModel> getRaceLinkViewModel() {
    return raceLinkViewModelProvider;
  }

  @Override
  public final Provider<HelpSupportViewModel> getHelpSupportViewModel() {
    return helpSupportViewModelProvider;
  }

  @Override
  public final Provider<TutorialViewModel> getTutorialViewModel() {
    return tutorialViewModelProvider;
  }

  @Override
  public final Provider<SupportViewModel> getSupportViewModel() {
    return supportViewModelProvider;
  }

  @Override
  public final Provider<HelpViewModel> getHelpViewModel() {
    return helpViewModelProvider;
  }

  @Override
  public final Provider<LicensesViewModel> getLicensesViewModel() {
    return licensesViewModelProvider;
  }

  /**
   * The provider returned under this accessor name is the run logs list view model provider.
   */
  @Override
  public final Provider<RunLogsListViewModel> getRunLogViewModel() {
    return runLogsListViewModelProvider;
  }

  @Override
  public final Provider<RunCompleteViewModel> getRunCompleteViewModel() {
    return runCompleteViewModelProvider;
  }

  @Override
  public final Provider<DownloadsViewModel> getDownloadsViewModel() {
    return downloadsViewModelProvider;
  }

  @Override
  public final Provider<SettingsViewModel> getSettingsViewModel() {
    return settingsViewModelProvider;
  }

  @Override
  public final Provider<NewsItemViewModel> getNewsItemViewModel() {
    return newsItemViewModelProvider;
  }

  /**
   * The provider returned under this accessor name is the run sharing view model provider.
   */
  @Override
  public final Provider<RunSharingViewModel> getRunShareViewModel() {
    return runSharingViewModelProvider;
  }
}
