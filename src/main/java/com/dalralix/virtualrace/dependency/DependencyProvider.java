/*
 * Declares the Dagger component that builds the object graph from the DependencyFactory module and
 * hands out sync handlers, download handlers, view models, the navigator, the theme manager and
 * the AuthRepository. Accessors returning a bare type give back the bound object itself. Accessors
 * returning Provider defer construction, so a caller gets an object only when it calls get(), and
 * a new one each time unless the bound type is scoped. Several accessor names differ from the
 * types they return, so the return type is the reliable guide.
 */
package com.dalralix.virtualrace.dependency;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.BootOrUpdateHandler;
import com.dalralix.virtualrace.data.SyncNewsContentHandler;
import com.dalralix.virtualrace.data.network.ProviderManager;
import com.dalralix.virtualrace.gameengine.DocumentDownloadHandler;
import com.dalralix.virtualrace.gameengine.ManifestDownloadHandler;
import com.dalralix.virtualrace.run.RunRecorder;
import com.dalralix.virtualrace.run.SyncRunGPSDataHandler;
import com.dalralix.virtualrace.run.SyncRunLogHandler;
import com.dalralix.virtualrace.run.SyncRunUploadHandler;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.viewmodels.LoginViewModel;
import com.dalralix.virtualrace.ui.viewmodels.NewsItemViewModel;
import com.dalralix.virtualrace.ui.viewmodels.RaceLinkViewModel;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandHomeViewModel;
import com.dalralix.virtualrace.ui.viewmodels.brand.BrandListViewModel;
import com.dalralix.virtualrace.ui.viewmodels.downloads.DownloadsViewModel;
import com.dalralix.virtualrace.ui.viewmodels.event.EventHomeViewModel;
import com.dalralix.virtualrace.ui.viewmodels.help.HelpSupportViewModel;
import com.dalralix.virtualrace.ui.viewmodels.help.HelpViewModel;
import com.dalralix.virtualrace.ui.viewmodels.help.LicensesViewModel;
import com.dalralix.virtualrace.ui.viewmodels.help.SupportViewModel;
import com.dalralix.virtualrace.ui.viewmodels.help.TutorialViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RaceActivityViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunActiveViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunCompleteViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunCountdownViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunDetailViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunLogsListViewModel;
import com.dalralix.virtualrace.ui.viewmodels.run.RunSharingViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.MusicSettingsViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceSettingsViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.SettingsViewModel;
import com.dalralix.virtualrace.ui.viewmodels.setting.TrackerSettingsViewModel;

import dagger.Component;

import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
@Component(modules = {DependencyFactory.class})
public interface DependencyProvider {
    // Direct accessors like this resolve the object when called, building it and its dependencies
    // if the binding is unscoped.
    SyncNewsContentHandler getSyncNewsContentHandler();

    ProviderManager getProviderManager();

    BrandHomeViewModel getBrandHomeViewModel();

    // This is the same AuthRepository binding that the ZombieLinkClient factory pulls through its
    // provider; whether both receive one instance depends on how that binding is scoped.
    AuthRepository getAuthRepository();

    // A Provider lets each list item or screen obtain its own view model at the moment it needs
    // one instead of at lookup time.
    Provider<NewsItemViewModel> getNewsItemViewModel();

    Provider<RaceLinkViewModel> getRaceLinkViewModel();

    Navigator getNavigator();

    Provider<RunCountdownViewModel> getRunCountdownViewModel();

    Provider<RunActiveViewModel> getRunActiveViewModel();

    Provider<RunCompleteViewModel> getRunCompleteViewModel();

    Provider<RunDistanceSettingsViewModel> getRunDistanceSettingsViewModel();

    Provider<SettingsViewModel> getSettingsViewModel();

    Provider<HelpViewModel> getHelpViewModel();

    Provider<SupportViewModel> getSupportViewModel();

    Provider<TrackerSettingsViewModel> getTrackerSettingsViewModel();

    Provider<MusicSettingsViewModel> getMusicSettingsViewModel();

    Provider<HelpSupportViewModel> getHelpSupportViewModel();

    Provider<TutorialViewModel> getTutorialViewModel();

    Provider<EventHomeViewModel> getEventHomeViewModel();

    // The method name says run log, but it yields RunLogsListViewModel; likewise
    // getRunShareViewModel yields RunSharingViewModel.
    Provider<RunLogsListViewModel> getRunLogViewModel();

    Provider<RunSharingViewModel> getRunShareViewModel();

    Provider<RunDetailViewModel> getRunDetailViewModel();

    Provider<RaceActivityViewModel> getRaceActivityViewModel();

    Provider<LicensesViewModel> getLicensesViewModel();

    // Handlers come through Providers so each download or sync job can request a separate instance
    // when the binding is unscoped.
    Provider<ManifestDownloadHandler> getManifestDownloadHandlerProvider();

    // Despite the name, this returns providers of DocumentDownloadHandler.
    Provider<DocumentDownloadHandler> getFileDownloadHandlerProvider();

    Provider<BootOrUpdateHandler> getBootOrUpdateHandlerProvider();

    Provider<RunRecorder> getRunRecorderProvider();

    ThemeManager getThemeManager();

    Provider<DownloadsViewModel> getDownloadsViewModel();

    Provider<LoginViewModel> getLoginViewModel();

    Provider<BrandListViewModel> getBrandListViewModel();

    // getRunSyncHandler yields SyncRunLogHandler, getRunUploadHandler SyncRunUploadHandler and
    // getRunGPSDataHandler SyncRunGPSDataHandler.
    Provider<SyncRunLogHandler> getRunSyncHandler();

    Provider<SyncRunUploadHandler> getRunUploadHandler();

    Provider<SyncRunGPSDataHandler> getRunGPSDataHandler();
}
