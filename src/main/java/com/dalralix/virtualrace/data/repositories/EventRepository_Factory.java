/*
 * Builds EventRepository instances for dependency injection. get() takes the current
 * NetworkEventBus from its provider but passes the Realm provider itself, so the repository can
 * open a new Realm for each query. It then runs the members injector on the new instance. The null
 * checks in the constructor are Java assert statements and only run when assertions are enabled.
 */
package com.dalralix.virtualrace.data.repositories;

import com.dalralix.virtualrace.data.network.events.NetworkEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} implementation for
 * {@link com.dalralix.virtualrace.data.repositories.EventRepository}.
 */
public final class EventRepository_Factory implements Factory<EventRepository> {
  private final MembersInjector<EventRepository> eventRepositoryMembersInjector;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private final Provider<Realm> realmProvider;

  public EventRepository_Factory(
      MembersInjector<EventRepository> eventRepositoryMembersInjector,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<Realm> realmProvider) {
    assert eventRepositoryMembersInjector != null;
    this.eventRepositoryMembersInjector = eventRepositoryMembersInjector;
    assert networkEventBusProvider != null;
    this.networkEventBusProvider = networkEventBusProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public final EventRepository get() {
    return MembersInjectors.injectMembers(
        eventRepositoryMembersInjector,
        new EventRepository(networkEventBusProvider.get(), realmProvider));
  }

  /**
   * Static entry point that wraps the three providers; no instance is built until get() is called.
   */
  public static Factory<EventRepository> create(
      MembersInjector<EventRepository> eventRepositoryMembersInjector,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<Realm> realmProvider) {
    return new EventRepository_Factory(
        eventRepositoryMembersInjector, networkEventBusProvider, realmProvider);
  }
}
