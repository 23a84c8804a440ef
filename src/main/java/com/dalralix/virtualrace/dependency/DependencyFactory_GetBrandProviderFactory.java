package com.dalralix.virtualrace.dependency;

import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.data.network.BrandProvider;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.BrandRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for BrandProvider, built by the module from the bus, the client and the brand
 * repository.
 */
public final class DependencyFactory_GetBrandProviderFactory implements Factory<BrandProvider> {
  private final DependencyFactory module;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private final Provider<ZombieLinkClient> clientProvider;

  private final Provider<BrandRepository> brandRepositoryProvider;

  public DependencyFactory_GetBrandProviderFactory(
      DependencyFactory module,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<ZombieLinkClient> clientProvider,
      Provider<BrandRepository> brandRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert networkEventBusProvider != null;
    this.networkEventBusProvider = networkEventBusProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert brandRepositoryProvider != null;
    this.brandRepositoryProvider = brandRepositoryProvider;
  }

  @Override
  public BrandProvider get() {
    return Preconditions.checkNotNull(
        module.getBrandProvider(
            networkEventBusProvider.get(), clientProvider.get(), brandRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrandProvider> create(
      DependencyFactory module,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<ZombieLinkClient> clientProvider,
      Provider<BrandRepository> brandRepositoryProvider) {
    return new DependencyFactory_GetBrandProviderFactory(
        module, networkEventBusProvider, clientProvider, brandRepositoryProvider);
  }
}
