/*
 * Stores and reads the location samples of runs in Realm, keyed by the run's local id and ordered
 * by the "time" field. Reactive reads and deletes go through the BaseRepository helpers findWhere
 * and deleteWhere. The *Sync and count methods open a Realm from the provider and close it in a
 * try-with-resources block. Downloading a run's location file is only requested here, by posting a
 * LoadRunJSONEvent on the network event bus.
 */
package com.dalralix.virtualrace.data.repositories;

import android.support.annotation.NonNull;

import com.dalralix.virtualrace.data.models.run.RunLocation;
import com.dalralix.virtualrace.data.network.events.LoadRunJSONEvent;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class RunLocationRepository extends BaseRepository<RunLocation> {

    /**
     * Realm field name matched in every per-run query and delete below.
     */
    public static final String RUN_LOCAL_ID = "runLocalId";
    private NetworkEventBus networkEventBus;

    @Inject
    public RunLocationRepository(Provider<Realm> realmProvider, NetworkEventBus networkEventBus) {
        super(realmProvider, RunLocation.class);

        this.networkEventBus = networkEventBus;
    }

    public Flowable<RealmResults<RunLocation>> getAllForRun(final String runLocalId) {
        // Passes ascending "time" ordering to findWhere, so a run's samples come back oldest
        // first.
        return findWhere(RUN_LOCAL_ID, runLocalId, "time", Sort.ASCENDING);
    }

    public void downloadLocationData(@NonNull String runLocalId, @NonNull String fileUrl) {
        this.networkEventBus.post(new LoadRunJSONEvent(runLocalId, fileUrl));
    }

    /**
     * Nothing is written until subscription; each subscriber opens its own Realm, writes the
     * location in one transaction and then completes. An exception thrown in subscribe is routed
     * by Completable.create to onError.
     */
    public Completable addLocation(final RunLocation location) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(final CompletableEmitter emitter) throws Exception {
                try (Realm realm = realmProvider.get()) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.insertOrUpdate(location);
                        }
                    });
                    emitter.onComplete();
                }
            }
        });
    }

    public List<RunLocation> getAllForRunSync(String runLocalId) {
        try (Realm realm = realmProvider.get()) {
            // copyFromRealm detaches the objects; without it the returned list would be unusable
            // once the try block closes the Realm.
            return realm.copyFromRealm(realm.where(clazz)
                                            .equalTo(RUN_LOCAL_ID, runLocalId)
                                            .findAllSorted("time", Sort.ASCENDING));
        }
    }

    public int getRunLocationCount(String runLocalId) {
        try (Realm realm = realmProvider.get()) {
            // Counts the matched results; an unknown run id gives 0.
            return realm.where(clazz).equalTo(RUN_LOCAL_ID, runLocalId).findAll().size();
        }
    }

    /**
     * Delete and insert share one transaction, so a failure rolls both back and readers never see
     * the old points removed without the new ones added. An empty list simply clears the run's
     * locations.
     */
    public void deleteThenAddLoctions(final String runLocalId, final List<RunLocation> locations) {
        try (Realm realm = realmProvider.get()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(clazz).equalTo(RUN_LOCAL_ID, runLocalId).findAll().deleteAllFromRealm();
                    realm.insertOrUpdate(locations);
                }
            });
        }
    }

    public Flowable<Boolean> deleteAll(String runLocalId) {
        return deleteWhere(RUN_LOCAL_ID, runLocalId);
    }

    @Override
    RunLocation getDefault() {
        return new RunLocation(true);
    }
}
