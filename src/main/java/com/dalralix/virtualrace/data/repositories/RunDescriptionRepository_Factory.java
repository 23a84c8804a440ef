/*
 * Builds RunDescriptionRepository instances for Dagger's dependency graph. get() passes the Realm
 * provider through unresolved, so the repository can open Realm instances later, and resolves the
 * WorkoutRepository and RaceRepository from their providers. It then runs the members injector
 * over the new object before returning it. The static create() only wraps the four inputs in a new
 * factory.
 */
package com.dalralix.virtualrace.data.repositories;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.realm.Realm;

import javax.inject.Provider;

public final class RunDescriptionRepository_Factory
    implements Factory<RunDescriptionRepository> {
  private final MembersInjector<RunDescriptionRepository>
      runDescriptionRepositoryMembersInjector;

  private final Provider<Realm> realmProvider;

  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  private final Provider<RaceRepository> raceRepositoryProvider;

  public RunDescriptionRepository_Factory(
      MembersInjector<RunDescriptionRepository>
          runDescriptionRepositoryMembersInjector,
      Provider<Realm> realmProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<RaceRepository> raceRepositoryProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null input is
    // stored and fails later with a NullPointerException inside get().
    assert runDescriptionRepositoryMembersInjector != null;
    this.runDescriptionRepositoryMembersInjector =
        runDescriptionRepositoryMembersInjector;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert workoutRepositoryProvider != null;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    assert raceRepositoryProvider != null;
    this.raceRepositoryProvider = raceRepositoryProvider;
  }

  @Override
  public RunDescriptionRepository get() {
    // Each call builds a new repository and asks both providers again, so whether the workout and
    // race repositories are shared depends on how those providers are bound.
    return MembersInjectors.injectMembers(
        runDescriptionRepositoryMembersInjector,
        new RunDescriptionRepository(
            realmProvider, workoutRepositoryProvider.get(), raceRepositoryProvider.get()));
  }

  public static Factory<RunDescriptionRepository> create(
      MembersInjector<RunDescriptionRepository>
          runDescriptionRepositoryMembersInjector,
      Provider<Realm> realmProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<RaceRepository> raceRepositoryProvider) {
    return new RunDescriptionRepository_Factory(
        runDescriptionRepositoryMembersInjector,
        realmProvider,
        workoutRepositoryProvider,
        raceRepositoryProvider);
  }
}
