/*
 * Repository for Workout records that hands the Realm provider and Workout.class to BaseRepository
 * and supplies a new empty Workout as its default.
 */
package com.dalralix.virtualrace.data.repositories;

import com.dalralix.virtualrace.data.models.entry.event.Workout;

import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Provider;

public class WorkoutRepository extends BaseRepository<Workout> {
    @Inject
    public WorkoutRepository(Provider<Realm> realmProvider) {
        super(realmProvider, Workout.class);
    }

    @Override
    Workout getDefault() {
        return new Workout();
    }
}
