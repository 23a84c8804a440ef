/*
 * Supplies EntryProvider objects by handing a NetworkEventBus, a ZombieLinkClient and an
 * EntryRepository, each taken from its own injected provider, to
 * DependencyFactory.getEntryProvider. The constructor stores the module and the three providers
 * once. Each later get() resolves all three dependencies again and rejects a null result. create
 * is a static shortcut that only calls the constructor.
 */
package com.dalralix.virtualrace.dependency;

import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.data.network.EntryProvider;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.EntryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetEntryProviderFactory implements Factory<EntryProvider> {
  private final DependencyFactory module;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private final Provider<ZombieLinkClient> clientProvider;

  private final Provider<EntryRepository> entryRepositoryProvider;

  public DependencyFactory_GetEntryProviderFactory(
      DependencyFactory module,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<ZombieLinkClient> clientProvider,
      Provider<EntryRepository> entryRepositoryProvider) {
    // These null checks are Java assert statements, so they run only when assertions are enabled;
    // otherwise a null argument is stored and first fails with a NullPointerException inside
    // get().
    assert module != null;
    this.module = module;
    assert networkEventBusProvider != null;
    this.networkEventBusProvider = networkEventBusProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert entryRepositoryProvider != null;
    this.entryRepositoryProvider = entryRepositoryProvider;
  }

  @Override
  public EntryProvider get() {
    // Java evaluates the arguments left to right, so the bus provider is asked first; nothing is
    // cached, so every call runs the module method again, and a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getEntryProvider(
            networkEventBusProvider.get(), clientProvider.get(), entryRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntryProvider> create(
      DependencyFactory module,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<ZombieLinkClient> clientProvider,
      Provider<EntryRepository> entryRepositoryProvider) {
    return new DependencyFactory_GetEntryProviderFactory(
        module, networkEventBusProvider, clientProvider, entryRepositoryProvider);
  }
}
