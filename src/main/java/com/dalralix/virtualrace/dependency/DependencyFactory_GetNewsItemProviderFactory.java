/*
 * Supplies NewsItemProvider objects by passing a NetworkEventBus, a ZombieLinkClient and a
 * NewsItemRepository from three injected providers to DependencyFactory.getNewsItemProvider. The
 * constructor stores the module and the providers. Each get() resolves all three dependencies
 * again and turns a null result into an exception. create only forwards to the constructor.
 */
package com.dalralix.virtualrace.dependency;

import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.data.network.NewsItemProvider;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.NewsItemRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetNewsItemProviderFactory
    implements Factory<NewsItemProvider> {
  private final DependencyFactory module;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private final Provider<ZombieLinkClient> clientProvider;

  private final Provider<NewsItemRepository> newsItemRepositoryProvider;

  public DependencyFactory_GetNewsItemProviderFactory(
      DependencyFactory module,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<ZombieLinkClient> clientProvider,
      Provider<NewsItemRepository> newsItemRepositoryProvider) {
    // These null checks use assert, so they are skipped unless assertions are enabled; a null
    // provider then slips through and fails inside get().
    assert module != null;
    this.module = module;
    assert networkEventBusProvider != null;
    this.networkEventBusProvider = networkEventBusProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert newsItemRepositoryProvider != null;
    this.newsItemRepositoryProvider = newsItemRepositoryProvider;
  }

  @Override
  public NewsItemProvider get() {
    // Arguments are evaluated left to right, so the bus, client and repository providers are asked
    // in that order; no instance is kept, and a null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getNewsItemProvider(
            networkEventBusProvider.get(),
            clientProvider.get(),
            newsItemRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsItemProvider> create(
      DependencyFactory module,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<ZombieLinkClient> clientProvider,
      Provider<NewsItemRepository> newsItemRepositoryProvider) {
    return new DependencyFactory_GetNewsItemProviderFactory(
        module, networkEventBusProvider, clientProvider, newsItemRepositoryProvider);
  }
}
