/*
 * Supplies the app's object graph to Dagger: each @Provides method builds one dependency from the
 * Application or from other provided objects. Methods marked @Singleton yield one instance per
 * component, and the rest build a new object on every request. The brand, entry, event and news
 * providers each combine the shared NetworkEventBus, a service taken from the single
 * ZombieLinkClient, and a repository. AuthRepository and BackgroundSyncManager depend on each
 * other, so AuthRepository and RunProvider receive the sync manager as Lazy.
 */
package com.dalralix.virtualrace.dependency;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.dalralix.libs.audio.playlist.PlaylistHelper;
import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.API.data.RunUploadModelMapper;
import com.dalralix.virtualrace.API.endpoints.AuthService;
import com.dalralix.virtualrace.API.endpoints.RunLocationsService;
import com.dalralix.virtualrace.API.endpoints.RunService;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.network.BrandProvider;
import com.dalralix.virtualrace.data.network.EntryProvider;
import com.dalralix.virtualrace.data.network.EventProvider;
import com.dalralix.virtualrace.data.network.NewsItemProvider;
import com.dalralix.virtualrace.data.network.RunProvider;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.BrandRepository;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.data.repositories.EntryRepository;
import com.dalralix.virtualrace.data.repositories.EventRepository;
import com.dalralix.virtualrace.data.repositories.NewsItemRepository;
import com.dalralix.virtualrace.data.repositories.RunDescriptionRepository;
import com.dalralix.virtualrace.data.repositories.RunLocationRepository;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.gameengine.FileDownloadManager;
import com.dalralix.virtualrace.gameengine.ManifestObserver;
import com.dalralix.virtualrace.gameengine.api.DownloadServiceFactory;
import com.dalralix.virtualrace.run.fit.GoogleFitManager;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.utils.AnalyticsManager;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The app's Dagger module: the parts that have no injectable constructor, built around the
 * Application. The content downloads go to the base URL and trail name kept in the
 * "content_settings" preferences, which default to the values in res/values/settings.xml.
 */
@Module
public class DependencyFactory {

    /**
     * Private SharedPreferences file read by getDownloadServiceFactory. A value stored under
     * either key below replaces the matching string resource; when the key is absent, the resource
     * is used.
     */
    public static final String CONTENT_PREFERENCES = "content_settings";
    public static final String KEY_CONTENT_BASE_URL = "content_base_url";
    public static final String KEY_CONTENT_TRAIL_NAME = "content_trail_name";

    /**
     * Returned as the Context and used to read preferences and string resources, so every Context
     * injected from this module is the application, never an activity.
     */
    private final Application application;

    public DependencyFactory(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    NetworkEventBus getNetworkEventBus() {
        return new NetworkEventBus();
    }

    @Provides
    Context getApplicationContext() {
        return application;
    }

    /**
     * Unscoped, so each injection calls Realm.getDefaultInstance() and gets its own Realm
     * reference, which the receiver has to close. A default configuration must be set before the
     * first call. BrandRepository takes a Provider so it can open one per use.
     */
    @Provides
    Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    @Provides
    @Singleton
    BrandRepository getBrandRepository(Context context, NetworkEventBus networkEventBus, Provider<Realm> realmProvider) {
        return new BrandRepository(context, networkEventBus, realmProvider);
    }

    @Provides
    @Singleton
    BackgroundSyncManager getBackgroundSyncManager(Context context, AuthRepository authRepository) {
        return new BackgroundSyncManager(context, authRepository);
    }

    @Provides
    @Singleton
    AnalyticsManager getAnalyticsManager(Context context) {
        return new AnalyticsManager(context);
    }

    @Provides
    @Singleton
    AuthRepository getAuthRepository(Lazy<BrandRepository> brandRepositoryLazy, Lazy<BackgroundSyncManager> backgroundSyncManagerLazy, AnalyticsManager analyticsManager) {
        // Passes the application field itself, the same object getApplicationContext returns.
        return new AuthRepository(application, brandRepositoryLazy, backgroundSyncManagerLazy, analyticsManager);
    }

    @Provides
    @Singleton
    ZombieLinkClient getZombieLinkClient(AuthRepository authRepository) {
        // Singleton, so every service object below comes from this one client built around the
        // shared AuthRepository.
        return new ZombieLinkClient(authRepository);
    }

    @Provides
    @Singleton
    BrandProvider getBrandProvider(NetworkEventBus networkEventBus, ZombieLinkClient client, BrandRepository brandRepository) {
        return new BrandProvider(networkEventBus, client.getBrandService(), brandRepository);
    }

    @Provides
    @Singleton
    EntryProvider getEntryProvider(NetworkEventBus networkEventBus, ZombieLinkClient client, EntryRepository entryRepository) {
        return new EntryProvider(networkEventBus, client.getEntryService(), entryRepository);
    }

    @Provides
    @Singleton
    EventProvider getEventProvider(NetworkEventBus networkEventBus, ZombieLinkClient client, EventRepository eventRepository) {
        return new EventProvider(networkEventBus, client.getEntryService(), eventRepository);
    }

    /**
     * Unscoped: every injection calls client.getRunService() again on the singleton client.
     */
    @Provides
    RunService getRunService(ZombieLinkClient client) {
        return client.getRunService();
    }

    @Provides
    RunLocationsService getRunLocationsService(ZombieLinkClient client) {
        return client.getRunLocationsService();
    }

    @Provides
    @Singleton
    ManifestObserver getManifestObserver(Context context, FileDownloadManager fileDownloadManager) {
        return new ManifestObserver(context, fileDownloadManager);
    }

    @Provides
    @Singleton
    RunProvider getRunProvider(NetworkEventBus networkEventBus, RunUploadModelMapper runUploadModelMapper, EventRepository eventRepository, RunRepository runRepository, RunLocationRepository runLocationRepository, RunDescriptionRepository runDescriptionRepository, RunService runService, RunLocationsService runLocationsService, DocumentRepository documentRepository, ManifestObserver manifestObserver, Context context, Lazy<BackgroundSyncManager> backgroundSyncManagerLazy) {
        return new RunProvider(networkEventBus, runUploadModelMapper, eventRepository, runRepository, runLocationRepository, runDescriptionRepository, runService, runLocationsService, documentRepository, manifestObserver, context, backgroundSyncManagerLazy);
    }

    @Provides
    @Singleton
    NewsItemProvider getNewsItemProvider(NetworkEventBus networkEventBus, ZombieLinkClient client, NewsItemRepository newsItemRepository) {
        return new NewsItemProvider(networkEventBus, client.getEntryService(), newsItemRepository);
    }

    @Provides
    @Singleton
    Navigator getNavigator(BrandRepository brandRepository, AuthRepository authRepository, AnalyticsManager analyticsManager) {
        return new Navigator(brandRepository, authRepository, analyticsManager);
    }

    @Provides
    @Singleton
    ThemeManager getThemeManager(Context context) {
        return new ThemeManager(context);
    }

    @Provides
    DownloadServiceFactory getDownloadServiceFactory() {
        // Unscoped, so preferences are reread on each injection and a newly stored base URL or
        // trail name applies to the next factory handed out. Example: with nothing stored under
        // content_base_url, the URL comes from R.string.content_base_url.
        SharedPreferences settings = application.getSharedPreferences(CONTENT_PREFERENCES, Context.MODE_PRIVATE);
        return new DownloadServiceFactory(
                settings.getString(KEY_CONTENT_BASE_URL, application.getString(R.string.content_base_url)),
                settings.getString(KEY_CONTENT_TRAIL_NAME, application.getString(R.string.content_trail_name)));
    }

    @Provides
    @Singleton
    GoogleFitManager getGoogleFitManager(Context context) {
        return new GoogleFitManager(context);
    }

    @Provides
    AuthService getAuthService(ZombieLinkClient client) {
        return client.getAuthService();
    }

    @Provides
    @Singleton
    SettingsRepository getSettingsRepository(Context context) {
        return new SettingsRepository(context);
    }

    @Provides
    PlaylistHelper getPlaylistHelper(Context context) {
        // Unscoped: a new PlaylistHelper is built for every injection.
        return new PlaylistHelper(context);
    }
}
