package com.dalralix.virtualrace.dependency;

import android.content.Context;

import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.BrandRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * Dagger factory for BrandRepository; the Realm provider itself is handed to the module, so the
 * repository opens a Realm per call.
 */
public final class DependencyFactory_GetBrandRepositoryFactory implements Factory<BrandRepository> {
  private final DependencyFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private final Provider<Realm> realmProvider;

  public DependencyFactory_GetBrandRepositoryFactory(
      DependencyFactory module,
      Provider<Context> contextProvider,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<Realm> realmProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert networkEventBusProvider != null;
    this.networkEventBusProvider = networkEventBusProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public BrandRepository get() {
    return Preconditions.checkNotNull(
        module.getBrandRepository(
            contextProvider.get(), networkEventBusProvider.get(), realmProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BrandRepository> create(
      DependencyFactory module,
      Provider<Context> contextProvider,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<Realm> realmProvider) {
    return new DependencyFactory_GetBrandRepositoryFactory(
        module, contextProvider, networkEventBusProvider, realmProvider);
  }
}
