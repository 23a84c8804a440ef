/*
 * Builds BrandProvider instances for dependency injection. Each get() takes a bus, a service and a
 * repository from their providers and constructs a new BrandProvider, which registers its handler
 * on that bus. It then passes the new instance through the members injector before returning it.
 * create() is a static shortcut to the constructor and takes the same four providers.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.API.endpoints.BrandService;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.BrandRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BrandProvider_Factory implements Factory<BrandProvider> {
  private final MembersInjector<BrandProvider> brandProviderMembersInjector;

  private final Provider<NetworkEventBus> busProvider;

  private final Provider<BrandService> brandServiceProvider;

  private final Provider<BrandRepository> brandRepositoryProvider;

  public BrandProvider_Factory(
      MembersInjector<BrandProvider> brandProviderMembersInjector,
      Provider<NetworkEventBus> busProvider,
      Provider<BrandService> brandServiceProvider,
      Provider<BrandRepository> brandRepositoryProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled;
    // otherwise a null is stored unchecked.
    assert brandProviderMembersInjector != null;
    this.brandProviderMembersInjector = brandProviderMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert brandServiceProvider != null;
    this.brandServiceProvider = brandServiceProvider;
    assert brandRepositoryProvider != null;
    this.brandRepositoryProvider = brandRepositoryProvider;
  }

  @Override
  public BrandProvider get() {
    // Nothing caches the result, so every get() call builds a new BrandProvider and registers
    // another handler for the same event.
    return MembersInjectors.injectMembers(
        brandProviderMembersInjector,
        new BrandProvider(
            busProvider.get(), brandServiceProvider.get(), brandRepositoryProvider.get()));
  }

  public static Factory<BrandProvider> create(
      MembersInjector<BrandProvider> brandProviderMembersInjector,
      Provider<NetworkEventBus> busProvider,
      Provider<BrandService> brandServiceProvider,
      Provider<BrandRepository> brandRepositoryProvider) {
    return new BrandProvider_Factory(
        brandProviderMembersInjector, busProvider, brandServiceProvider, brandRepositoryProvider);
  }
}
