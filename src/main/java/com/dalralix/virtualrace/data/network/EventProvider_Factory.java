/*
 * Builds an EventProvider for Dagger. get() pulls a NetworkEventBus, EntryService and
 * EventRepository from their providers, passes them to the EventProvider constructor, then runs
 * the members injector on the new object and returns it. The static create method only wraps the
 * four arguments in a new factory.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.API.endpoints.EntryService;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.EventRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventProvider_Factory implements Factory<EventProvider> {
  private final MembersInjector<EventProvider> eventProviderMembersInjector;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private final Provider<EntryService> entryServiceProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  /**
   * Each argument is checked by assert, which only runs when the JVM has assertions enabled, so
   * otherwise a null provider fails later inside get().
   */
  public EventProvider_Factory(
      MembersInjector<EventProvider> eventProviderMembersInjector,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<EntryService> entryServiceProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    assert eventProviderMembersInjector != null;
    this.eventProviderMembersInjector = eventProviderMembersInjector;
    assert networkEventBusProvider != null;
    this.networkEventBusProvider = networkEventBusProvider;
    assert entryServiceProvider != null;
    this.entryServiceProvider = entryServiceProvider;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public EventProvider get() {
    // Nothing is cached: every get() asks each provider again and constructs a new EventProvider,
    // and field injection always happens after the constructor has run.
    return MembersInjectors.injectMembers(
        eventProviderMembersInjector,
        new EventProvider(
            networkEventBusProvider.get(), entryServiceProvider.get(), eventRepositoryProvider.get()));
  }

  public static Factory<EventProvider> create(
      MembersInjector<EventProvider> eventProviderMembersInjector,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<EntryService> entryServiceProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new EventProvider_Factory(
        eventProviderMembersInjector,
        networkEventBusProvider,
        entryServiceProvider,
        eventRepositoryProvider);
  }
}
