/*
 * Supplies EventProvider objects by passing a NetworkEventBus, a ZombieLinkClient and an
 * EventRepository from three injected providers to DependencyFactory.getEventProvider. The module
 * and providers are fixed at construction. Every get() pulls the three dependencies again and
 * turns a null result into an exception. create only forwards to the constructor.
 */
package com.dalralix.virtualrace.dependency;

import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.data.network.EventProvider;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.EventRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetEventProviderFactory implements Factory<EventProvider> {
  private final DependencyFactory module;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private final Provider<ZombieLinkClient> clientProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  public DependencyFactory_GetEventProviderFactory(
      DependencyFactory module,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<ZombieLinkClient> clientProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    // The assert checks are active only when assertions are enabled, so without them a null module
    // or provider is accepted here and surfaces later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert networkEventBusProvider != null;
    this.networkEventBusProvider = networkEventBusProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public EventProvider get() {
    // No result is kept between calls, so each get() invokes getEventProvider again with freshly
    // requested arguments, in the order bus, client, repository; a null return raises
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.getEventProvider(
            networkEventBusProvider.get(), clientProvider.get(), eventRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventProvider> create(
      DependencyFactory module,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<ZombieLinkClient> clientProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new DependencyFactory_GetEventProviderFactory(
        module, networkEventBusProvider, clientProvider, eventRepositoryProvider);
  }
}
