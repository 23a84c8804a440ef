/*
 * Holds Dagger providers for five network providers and, when init() is called, fetches one
 * instance of each and keeps it in a field. The constructor creates nothing, so until init() runs
 * none of them exists, and NewsItemProvider, for one, has not yet registered its consumer on the
 * event bus.
 */
package com.dalralix.virtualrace.data.network;

import javax.inject.Inject;
import javax.inject.Provider;

public class ProviderManager {

    private BrandProvider brandProvider = null;
    private EntryProvider entryProvider = null;
    private EventProvider eventProvider = null;
    private RunProvider runProvider = null;
    private NewsItemProvider newsItemProvider = null;

    private Provider<BrandProvider> brandProviderProvider;
    private Provider<EntryProvider> entryProviderProvider;
    private Provider<EventProvider> eventProviderProvider;
    private Provider<RunProvider> runProviderProvider;
    private Provider<NewsItemProvider> newsItemProviderProvider;

    @Inject
    public ProviderManager(Provider<BrandProvider> brandProviderProvider,
                           Provider<EntryProvider> entryProviderProvider,
                           Provider<EventProvider> eventProviderProvider,
                           Provider<RunProvider> runProviderProvider,
                           Provider<NewsItemProvider> newsItemProviderProvider) {
        this.brandProviderProvider = brandProviderProvider;
        this.entryProviderProvider = entryProviderProvider;
        this.eventProviderProvider = eventProviderProvider;
        this.runProviderProvider = runProviderProvider;
        this.newsItemProviderProvider = newsItemProviderProvider;
    }

    /**
     * The fields keep strong references, so the fetched providers stay reachable through this
     * manager. A second call fetches from every provider again and replaces the stored instances.
     */
    public void init() {
        brandProvider = brandProviderProvider.get();
        entryProvider = entryProviderProvider.get();
        eventProvider = eventProviderProvider.get();
        runProvider = runProviderProvider.get();
        newsItemProvider = newsItemProviderProvider.get();
    }
}
