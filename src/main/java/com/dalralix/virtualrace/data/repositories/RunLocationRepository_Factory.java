/*
 * Builds RunLocationRepository instances: get() passes the Realm provider through unresolved, so
 * the repository can open a Realm per operation, resolves the NetworkEventBus from its provider,
 * and then applies the members injector to the new object. The static create() only wraps its
 * three inputs in a new factory.
 */
package com.dalralix.virtualrace.data.repositories;

import com.dalralix.virtualrace.data.network.events.NetworkEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.realm.Realm;

import javax.inject.Provider;

public final class RunLocationRepository_Factory
    implements Factory<RunLocationRepository> {
  private final MembersInjector<RunLocationRepository>
      runLocationRepositoryMembersInjector;

  private final Provider<Realm> realmProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  public RunLocationRepository_Factory(
      MembersInjector<RunLocationRepository> runLocationRepositoryMembersInjector,
      Provider<Realm> realmProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    // The asserts reject null inputs only when assertions are enabled at run time.
    assert runLocationRepositoryMembersInjector != null;
    this.runLocationRepositoryMembersInjector =
        runLocationRepositoryMembersInjector;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert networkEventBusProvider != null;
    this.networkEventBusProvider = networkEventBusProvider;
  }

  @Override
  public RunLocationRepository get() {
    // Each get() call constructs a new repository; whether the event bus is shared depends on how
    // its provider is bound.
    return MembersInjectors.injectMembers(
        runLocationRepositoryMembersInjector,
        new RunLocationRepository(realmProvider, networkEventBusProvider.get()));
  }

  public static Factory<RunLocationRepository> create(
      MembersInjector<RunLocationRepository> runLocationRepositoryMembersInjector,
      Provider<Realm> realmProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    return new RunLocationRepository_Factory(
        runLocationRepositoryMembersInjector, realmProvider, networkEventBusProvider);
  }
}
