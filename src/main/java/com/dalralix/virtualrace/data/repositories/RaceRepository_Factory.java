/*
 * Builds RaceRepository instances for dependency injection from the Realm provider alone, then
 * runs the members injector on each new instance. Its assert checks only run with assertions
 * enabled.
 */
package com.dalralix.virtualrace.data.repositories;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} implementation for
 * {@link com.dalralix.virtualrace.data.repositories.RaceRepository}.
 */
public final class RaceRepository_Factory implements Factory<RaceRepository> {
  private final MembersInjector<RaceRepository> raceRepositoryMembersInjector;

  private final Provider<Realm> realmProvider;

  public RaceRepository_Factory(
      MembersInjector<RaceRepository> raceRepositoryMembersInjector,
      Provider<Realm> realmProvider) {
    assert raceRepositoryMembersInjector != null;
    this.raceRepositoryMembersInjector = raceRepositoryMembersInjector;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public final RaceRepository get() {
    return MembersInjectors.injectMembers(
        raceRepositoryMembersInjector, new RaceRepository(realmProvider));
  }

  /**
   * Static factory method that forwards both arguments to the constructor.
   */
  public static Factory<RaceRepository> create(
      MembersInjector<RaceRepository> raceRepositoryMembersInjector,
      Provider<Realm> realmProvider) {
    return new RaceRepository_Factory(raceRepositoryMembersInjector, realmProvider);
  }
}
