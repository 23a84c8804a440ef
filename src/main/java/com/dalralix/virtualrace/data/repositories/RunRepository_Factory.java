/*
 * Builds RunRepository instances for Dagger. Each get() constructs a new repository from the Realm
 * provider and a NetworkEventBus resolved at that moment, then applies member injection before
 * returning it.
 */
package com.dalralix.virtualrace.data.repositories;

import com.dalralix.virtualrace.data.network.events.NetworkEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.realm.Realm;

import javax.inject.Provider;

public final class RunRepository_Factory implements Factory<RunRepository> {
  private final MembersInjector<RunRepository> runRepositoryMembersInjector;

  private final Provider<Realm> realmProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  public RunRepository_Factory(MembersInjector<RunRepository> runRepositoryMembersInjector,
      Provider<Realm> realmProvider, Provider<NetworkEventBus> networkEventBusProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored without any check.
    assert runRepositoryMembersInjector != null;
    this.runRepositoryMembersInjector = runRepositoryMembersInjector;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert networkEventBusProvider != null;
    this.networkEventBusProvider = networkEventBusProvider;
  }

  @Override
  public RunRepository get() {
    // Realm is handed over as its provider, while the event bus is resolved once per new
    // repository; member injection runs after construction, so injected members are unset inside
    // the constructor.
    return MembersInjectors.injectMembers(runRepositoryMembersInjector, new RunRepository(realmProvider, networkEventBusProvider.get()));
  }

  public static Factory<RunRepository> create(MembersInjector<RunRepository> runRepositoryMembersInjector, Provider<Realm> realmProvider, Provider<NetworkEventBus> networkEventBusProvider) {
    return new RunRepository_Factory(runRepositoryMembersInjector, realmProvider, networkEventBusProvider);
  }
}
