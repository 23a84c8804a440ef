/*
 * Repository for Race records that adds only the default instance needed by the shared base class;
 * every query comes from BaseRepository.
 */
package com.dalralix.virtualrace.data.repositories;

import com.dalralix.virtualrace.data.models.entry.event.Race;

import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Provider;

public class RaceRepository extends BaseRepository<Race> {

    @Inject
    public RaceRepository(Provider<Realm> realmProvider) {
        super(realmProvider, Race.class);
    }

    @Override
    Race getDefault() {
        return new Race();
    }
}
