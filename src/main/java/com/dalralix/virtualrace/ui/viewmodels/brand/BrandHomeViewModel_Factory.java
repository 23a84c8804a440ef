/*
 * Dependency-injection factory for the brand home view model, in the shape Dagger's Factory
 * interface expects. Each call to get builds a new view model from the current provider values and
 * then runs the members injector on it. Two arguments are not resolved up front. The event-row
 * provider is passed as it is, so the view model can create one row per event. The sync-manager
 * provider is wrapped in a memoizing lazy, so it is resolved at most once per view model. Building
 * a view model also triggers its constructor's manifest refresh request.
 */
package com.dalralix.virtualrace.ui.viewmodels.brand;

import android.content.Context;

import com.dalralix.virtualrace.data.repositories.BrandRepository;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.data.repositories.EntryRepository;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;
import com.dalralix.virtualrace.sync.ContentAutoDownloader;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BrandHomeViewModel_Factory implements Factory<BrandHomeViewModel> {
    private final MembersInjector<BrandHomeViewModel> brandHomeViewModelMembersInjector;

    private final Provider<BrandRepository> brandRepositoryProvider;

    private final Provider<EntryRepository> entryRepositoryProvider;

    /**
     * Passed on without calling get, because the view model asks it for a new row view model for
     * every event it lists.
     */
    private final Provider<ListItemEventViewModel> eventViewModelProvider;

    private final Provider<ThemeManager> themeManagerProvider;

    private final Provider<DocumentRepository> documentRepositoryProvider;

    private final Provider<Context> contextProvider;

    /**
     * Wrapped by DoubleCheck.lazy in get, so each view model gets its own lazy. That lazy calls
     * this provider at most once, on its first use.
     */
    private final Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider;

    private final Provider<ContentAutoDownloader> contentAutoDownloaderProvider;

    public BrandHomeViewModel_Factory(
            MembersInjector<BrandHomeViewModel> brandHomeViewModelMembersInjector,
            Provider<BrandRepository> brandRepositoryProvider,
            Provider<EntryRepository> entryRepositoryProvider,
            Provider<ListItemEventViewModel> eventViewModelProvider,
            Provider<ThemeManager> themeManagerProvider,
            Provider<DocumentRepository> documentRepositoryProvider,
            Provider<Context> contextProvider,
            Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider,
            Provider<ContentAutoDownloader> contentAutoDownloaderProvider) {
        // Checked only when JVM assertions are enabled. Otherwise a null provider fails later,
        // when get uses it.
        assert brandHomeViewModelMembersInjector != null;
        this.brandHomeViewModelMembersInjector = brandHomeViewModelMembersInjector;
        assert brandRepositoryProvider != null;
        this.brandRepositoryProvider = brandRepositoryProvider;
        assert entryRepositoryProvider != null;
        this.entryRepositoryProvider = entryRepositoryProvider;
        assert eventViewModelProvider != null;
        this.eventViewModelProvider = eventViewModelProvider;
        assert themeManagerProvider != null;
        this.themeManagerProvider = themeManagerProvider;
        assert documentRepositoryProvider != null;
        this.documentRepositoryProvider = documentRepositoryProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert backgroundSyncManagerLazyProvider != null;
        this.backgroundSyncManagerLazyProvider = backgroundSyncManagerLazyProvider;
        assert contentAutoDownloaderProvider != null;
        this.contentAutoDownloaderProvider = contentAutoDownloaderProvider;
    }

    /**
     * A new view model is built on every call, with no caching. Most providers are resolved right
     * away, in constructor-argument order. The members injector runs on the instance before it is
     * returned.
     */
    @Override
    public final BrandHomeViewModel get() {
        return MembersInjectors.injectMembers(
                brandHomeViewModelMembersInjector,
                new BrandHomeViewModel(
                        brandRepositoryProvider.get(),
                        entryRepositoryProvider.get(),
                        eventViewModelProvider,
                        themeManagerProvider.get(),
                        documentRepositoryProvider.get(),
                        contextProvider.get(),
                        DoubleCheck.lazy(backgroundSyncManagerLazyProvider),
                        contentAutoDownloaderProvider.get()));
    }

    /**
     * Does the same as the constructor; all nine arguments are passed through in the same order.
     */
    public static Factory<BrandHomeViewModel> create(
            MembersInjector<BrandHomeViewModel> brandHomeViewModelMembersInjector,
            Provider<BrandRepository> brandRepositoryProvider,
            Provider<EntryRepository> entryRepositoryProvider,
            Provider<ListItemEventViewModel> eventViewModelProvider,
            Provider<ThemeManager> themeManagerProvider,
            Provider<DocumentRepository> documentRepositoryProvider,
            Provider<Context> contextProvider,
            Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider,
            Provider<ContentAutoDownloader> contentAutoDownloaderProvider) {
        return new BrandHomeViewModel_Factory(
                brandHomeViewModelMembersInjector,
                brandRepositoryProvider,
                entryRepositoryProvider,
                eventViewModelProvider,
                themeManagerProvider,
                documentRepositoryProvider,
                contextProvider,
                backgroundSyncManagerLazyProvider,
                contentAutoDownloaderProvider);
    }
}
