/*
 * Creates EntryRepository objects for Dagger. Each get builds a repository from a NetworkEventBus
 * resolved through its provider and from the Realm provider itself, then runs the members injector
 * on it before returning it. Null checks on the stored arguments are assert statements only.
 */
package com.dalralix.virtualrace.data.repositories;

import com.dalralix.virtualrace.data.network.events.NetworkEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.realm.Realm;

import javax.inject.Provider;

public final class EntryRepository_Factory implements Factory<EntryRepository> {
  private final MembersInjector<EntryRepository> entryRepositoryMembersInjector;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private final Provider<Realm> realmProvider;

  public EntryRepository_Factory(
      MembersInjector<EntryRepository> entryRepositoryMembersInjector,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<Realm> realmProvider) {
    assert entryRepositoryMembersInjector != null;
    this.entryRepositoryMembersInjector = entryRepositoryMembersInjector;
    assert networkEventBusProvider != null;
    this.networkEventBusProvider = networkEventBusProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public EntryRepository get() {
    return MembersInjectors.injectMembers(
        entryRepositoryMembersInjector,
        new EntryRepository(networkEventBusProvider.get(), realmProvider));
  }

  public static Factory<EntryRepository> create(
      MembersInjector<EntryRepository> entryRepositoryMembersInjector,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<Realm> realmProvider) {
    return new EntryRepository_Factory(
        entryRepositoryMembersInjector, networkEventBusProvider, realmProvider);
  }
}
