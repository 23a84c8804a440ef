/*
 * Dagger factory for EntryProvider. Each get() call pulls a bus, an EntryService and an
 * EntryRepository from their providers, constructs a new EntryProvider, and runs the members
 * injector on it before returning it. Because the EntryProvider constructor registers on the bus,
 * every get() call adds another set of bus consumers.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.API.endpoints.EntryService;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.EntryRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EntryProvider_Factory implements Factory<EntryProvider> {
  private final MembersInjector<EntryProvider> entryProviderMembersInjector;

  private final Provider<NetworkEventBus> busProvider;

  private final Provider<EntryService> entryServiceProvider;

  private final Provider<EntryRepository> entryRepositoryProvider;

  public EntryProvider_Factory(
      MembersInjector<EntryProvider> entryProviderMembersInjector,
      Provider<NetworkEventBus> busProvider,
      Provider<EntryService> entryServiceProvider,
      Provider<EntryRepository> entryRepositoryProvider) {
    // These asserts only take effect when the JVM runs with assertions enabled; otherwise null
    // providers are stored and fail later in get().
    assert entryProviderMembersInjector != null;
    this.entryProviderMembersInjector = entryProviderMembersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert entryServiceProvider != null;
    this.entryServiceProvider = entryServiceProvider;
    assert entryRepositoryProvider != null;
    this.entryRepositoryProvider = entryRepositoryProvider;
  }

  @Override
  public final EntryProvider get() {
    // Constructor injection runs first, then member injection on the built object; nothing is
    // cached, so each call returns a new provider.
    return MembersInjectors.injectMembers(
        entryProviderMembersInjector,
        new EntryProvider(
            busProvider.get(), entryServiceProvider.get(), entryRepositoryProvider.get()));
  }

  /**
   * Static entry point that builds the factory from the same four arguments as the constructor.
   */
  public static Factory<EntryProvider> create(
      MembersInjector<EntryProvider> entryProviderMembersInjector,
      Provider<NetworkEventBus> busProvider,
      Provider<EntryService> entryServiceProvider,
      Provider<EntryRepository> entryRepositoryProvider) {
    return new EntryProvider_Factory(
        entryProviderMembersInjector, busProvider, entryServiceProvider, entryRepositoryProvider);
  }
}
