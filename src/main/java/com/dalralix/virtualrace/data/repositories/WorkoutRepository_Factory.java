/*
 * Dagger factory for WorkoutRepository: each get() builds a new repository from the Realm
 * provider, applies member injection through the supplied MembersInjector, and returns it.
 */
package com.dalralix.virtualrace.data.repositories;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.realm.Realm;

import javax.inject.Provider;

public final class WorkoutRepository_Factory implements Factory<WorkoutRepository> {
  private final MembersInjector<WorkoutRepository> workoutRepositoryMembersInjector;

  private final Provider<Realm> realmProvider;

  public WorkoutRepository_Factory(MembersInjector<WorkoutRepository> workoutRepositoryMembersInjector,
      Provider<Realm> realmProvider) {
    // Null arguments are rejected only when the JVM has assertions enabled.
    assert workoutRepositoryMembersInjector != null;
    this.workoutRepositoryMembersInjector = workoutRepositoryMembersInjector;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public WorkoutRepository get() {
    // Member injection runs after the constructor returns, so injected members are not yet set
    // while WorkoutRepository is being constructed.
    return MembersInjectors.injectMembers(workoutRepositoryMembersInjector, new WorkoutRepository(realmProvider));
  }

  public static Factory<WorkoutRepository> create(MembersInjector<WorkoutRepository> workoutRepositoryMembersInjector, Provider<Realm> realmProvider) {
    return new WorkoutRepository_Factory(workoutRepositoryMembersInjector, realmProvider);
  }
}
