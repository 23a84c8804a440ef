/*
 * Reads and updates RunDescription records. A description is reached either directly by mission
 * code, or through its owning workout or race via the injected repositories. Writes go through a
 * merge keyed on localId rather than on the id used by findById. setAsCompleted builds a partial
 * object carrying only localId and the completed flag, and save merges it into the stored record
 * in a Realm transaction.
 */
package com.dalralix.virtualrace.data.repositories;

import com.dalralix.virtualrace.data.models.entry.event.Race;
import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.data.models.entry.event.Workout;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;
import javax.inject.Provider;

public class RunDescriptionRepository extends BaseRepository<RunDescription> {

    private WorkoutRepository workoutRepository;
    private RaceRepository raceRepository;

    @Inject
    public RunDescriptionRepository(Provider<Realm> realmProvider, WorkoutRepository workoutRepository,
                                    RaceRepository raceRepository) {
        super(realmProvider, RunDescription.class);
        this.workoutRepository = workoutRepository;
        this.raceRepository = raceRepository;
    }

    public Flowable<RealmResults<RunDescription>> getAll() {
        return getAllAsync();
    }


    /**
     * A positive workoutId selects the workout path; otherwise the race is used. For example,
     * workoutId 0 and raceId 7 reads race 7. Emissions whose isDefault() is true are filtered out,
     * so only real records are mapped to their run description.
     */
    public Flowable<RunDescription> getRunDescription(long workoutId, long raceId) {
        if (workoutId > 0)
            return workoutRepository.findById(workoutId)
                    .filter(new Predicate<Workout>() {
                        @Override
                        public boolean test(Workout workout) throws Exception {
                            return !workout.isDefault();
                        }
                    })
                    .map(new Function<Workout, RunDescription>() {
                        @Override
                        public RunDescription apply(Workout workout) throws Exception {
                            return workout.getRunDescription();
                        }
                    });
        else
            return raceRepository.findById(raceId)
                    .filter(new Predicate<Race>() {
                        @Override
                        public boolean test(Race race) throws Exception {
                            return !race.isDefault();
                        }
                    })
                    .map(new Function<Race, RunDescription>() {
                        @Override
                        public RunDescription apply(Race race) throws Exception {
                            return race.getRunDescription();
                        }
                    });
    }

    /**
     * Matches run descriptions through their missions' code, giving the first match synchronously.
     */
    public RunDescription getByDocumentIdentifierSync(String missionCode) {
        return firstWhereSync("missions.code", missionCode);
    }

    public Flowable<RunDescription> getByDocumentIdentifier(String missionCode) {
        return firstWhere("missions.code", missionCode);
    }

    /**
     * Only localId and the completed flag are set on the sparse object. The merge into the stored
     * record decides which fields are actually written.
     */
    public Flowable<Boolean> setAsCompleted(RunDescription runDescription) {
        RunDescription updateRunDescription = new RunDescription();
        updateRunDescription.setLocalId(runDescription.getLocalId());
        updateRunDescription.setIsCompleted(true);
        return save(updateRunDescription);
    }

    /**
     * Saves the RunDescription by merging it into the record with the same localId.
     */
    public Flowable<Boolean> save(RunDescription run) {
        return realmMergeUpdateByLocalId(run);
    }

    @Override
    RunDescription getDefault() {
        return new RunDescription(true);
    }

    /**
     * Variant of realmMergeUpdate that matches the existing record by its localId.
     */
    private Flowable<Boolean> realmMergeUpdateByLocalId(final RunDescription mergingObj) {
        // Runs on subscribe and emits a single true, then completes. It emits true whether or not
        // the merge changed anything. Any exception, including one from the transaction, is passed
        // to onError.
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                try (Realm realm = realmProvider.get()) {

                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Lookup by localId, not by the id used elsewhere, so the partial
                            // object from setAsCompleted finds its stored record.
                            RunDescription existing = realm.where(clazz)
                                    .equalTo("localId", mergingObj.getLocalId())
                                    .findFirst();
                            if (existing != null) {
                                // update merges the fields of mergingObj into the existing record
                                // and reports whether anything differed; copyToRealmOrUpdate runs
                                // only when it did.
                                boolean hasUpdated = existing.update(RunDescriptionRepository.this, mergingObj);
                                if (hasUpdated)
                                    realm.copyToRealmOrUpdate(existing);
                            } else {
                                // When no record has this localId, the incoming object is stored
                                // as it is.
                                realm.copyToRealmOrUpdate(mergingObj);
                            }
                        }
                    });

                    e.onNext(true);
                    e.onComplete();
                } //realm autocloses
                catch (Exception fail) {
                    // try-with-resources has already closed the Realm before this catch runs, so
                    // the error reaches the subscriber after cleanup.
                    e.onError(fail);
                }

            }
        }, BackpressureStrategy.MISSING);
    }
}
