/*
 * Keeps Run records in Realm and asks for remote work by posting events on the NetworkEventBus:
 * fetching all runs, deleting a run and changing its anonymity. Lookups go by the remote "id" or
 * by "localId", and saves merge incoming data into any stored Run with the same localId. Reactive
 * reads come from BaseRepository's query helpers, with side effects attached that can trigger a
 * refresh. The *Sync methods open and close their own Realm and return detached copies. Saves are
 * cold Flowables that run their transaction only when subscribed and emit a single true before
 * completing.
 */
package com.dalralix.virtualrace.data.repositories;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.dalralix.virtualrace.data.models.run.Run;
import com.dalralix.virtualrace.data.network.events.DeleteRunEvent;
import com.dalralix.virtualrace.data.network.events.GetAllRunsEvent;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.network.events.RunAnonymityEvent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.reactivestreams.Subscription;

public class RunRepository extends BaseRepository<Run> {

    NetworkEventBus networkEventBus;

    @Inject
    public RunRepository(Provider<Realm> realmProvider, NetworkEventBus networkEventBus) {
        super(realmProvider, Run.class);
        this.networkEventBus = networkEventBus;
    }

    @Override
    Run getDefault() {
        return new Run();
    }

    public Run getRunByRemoteIdSync(long remoteId) {
        return this.firstWhereSync("id", remoteId);
    }

    public Run getRunByLocalIdSync(String localId) {
        return this.firstWhereSync("localId", localId);
    }

    public Flowable<Run> getRunByLocalId(String localId) {
        return this.firstWhere("localId", localId);
    }

    /**
     * A null run yields a Flowable that emits false and completes instead of erroring, so callers
     * must check the value and not only onError.
     */
    public Flowable<Boolean> save(Run run) {
        Flowable<Boolean> erroredResult = Flowable.just(false);
        return run != null ? realmRunMergeUpdate(run) : erroredResult;
    }

    public Flowable<Boolean> save(List<Run> runs) {
        Flowable<Boolean> erroredResult = Flowable.just(false);
        return runs != null ? realmRunMergeUpdate(runs) : erroredResult;
    }

    /**
     * "Finished" here means both startTime and endTime are set; the copies are detached so they
     * outlive the closed Realm.
     */
    public List<Run> getFinishedAndNotUploadedRunsSync() {
        try (Realm realm = realmProvider.get()) {
            return realm.copyFromRealm(
                    realm.where(Run.class)
                            .isNotNull("startTime")
                            .isNotNull("endTime")
                            .equalTo("isUploaded", false)
                            .findAll());
        }
    }

    /**
     * Unlike the query above, this one requires only endTime, not startTime.
     */
    public List<Run> getFinishedUploadedRunsSync(){
        try(Realm realm = realmProvider.get()){
            return realm.copyFromRealm(realm.where(Run.class)
                    .isNotNull("endTime")
                    .equalTo("isUploaded", true)
                    .findAll());
        }
    }

    /**
     * Covers only runs with a non-null runName. With refreshNow true, a GetAllRunsEvent is posted
     * once at subscribe time; with false, one is posted for each emitted result that is empty.
     */
    public Flowable<RealmResults<Run>> getAllWithEventDetails(final boolean refreshNow) {
        return findWhereNotNull("runName")
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        if(refreshNow) {
                            networkEventBus.post(new GetAllRunsEvent());
                        }
                    }
                })
                .doOnNext(new Consumer<RealmResults<Run>>() {
                    @Override
                    public void accept(RealmResults<Run> runs) throws Exception {
                        if(!refreshNow && runs.size() == 0) {
                            networkEventBus.post(new GetAllRunsEvent());
                        }
                    }
                });
    }

    /**
     * Same refresh rule as above, over all runs. refreshNow is a boxed Boolean unboxed in both
     * callbacks, so passing null throws a NullPointerException on subscription.
     */
    public Flowable<RealmResults<Run>> getAll(final Boolean refreshNow) {
        return getAllAsync()
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        if(refreshNow) {
                            networkEventBus.post(new GetAllRunsEvent());
                        }
                    }
                })
                .doOnNext(new Consumer<RealmResults<Run>>() {
                    @Override
                    public void accept(RealmResults<Run> runs) throws Exception {
                        if(!refreshNow && runs.size() == 0) {
                            networkEventBus.post(new GetAllRunsEvent());
                        }
                    }
                });
    }

    /**
     * Only a positive remote id triggers a DeleteRunEvent; for example, id 0 just removes the
     * local record matching localId.
     */
    public Flowable<Boolean> delete(long id, String localId) {
        if (id > 0) {
            this.networkEventBus.post(new DeleteRunEvent(id));
        }
        return deleteWhere("localId", localId);
    }

    /**
     * Looks up the stored run by localId inside the transaction. If it is found, update() decides
     * whether anything changed, and only then is the merged object written back; otherwise the
     * incoming run is copied in as new. Failures are logged to Crashlytics with the run's text
     * before reaching onError.
     */
    private Flowable<Boolean> realmRunMergeUpdate(Run run) {
        final Run run2Add = run;
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                try (Realm realm = realmProvider.get()) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realmIns) {
                            Run newValues = run2Add;
                            Run existingRun = realmIns.where(clazz)
                                    .equalTo("localId", newValues.getLocalId())
                                    .findFirst();
                            if (existingRun != null) {
                                // The Run already exists so update from the supplied newValues only if needed.
                                if (existingRun.update(RunRepository.this, newValues)) {
                                    realmIns.copyToRealmOrUpdate(existingRun);
                                }
                            } else {
                                // Create the Run as it didn't exist.
                                realmIns.copyToRealmOrUpdate(newValues);
                            }
                        }
                    });
                    // Reached only after executeTransaction returns, so true is emitted after the
                    // commit.
                    e.onNext(true);
                    e.onComplete();
                } catch(Exception ex) {
                    Crashlytics.log(Log.WARN, "realmRunMergeUpdate Exception", run2Add.toString() + " Message:" + ex.getMessage());
                    e.onError(ex);
                }
            }
        }, BackpressureStrategy.MISSING);
    }

    /**
     * Merges a batch in one transaction, then writes the whole list with copyToRealmOrUpdate. Null
     * entries are removed from the caller's own list, so that list must be mutable, and changed
     * entries are replaced in place by their merged stored versions.
     */
    private Flowable<Boolean> realmRunMergeUpdate(List<Run> runs) {
        final List<Run> runs2Add = runs;
        return Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> e) throws Exception {
                try (Realm realm = realmProvider.get()) {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realmIns) {
                            int count = runs2Add.size();
                            for(int i = 0; i < count; i ++) {
                                Run newValues = runs2Add.get(i);
                                // Removing an entry shifts later ones left, so i and count step
                                // back to check the same index again: for [a, null, b], removal at
                                // index 1 leaves b there, and the next pass checks it.
                                if(newValues == null) {
                                    runs2Add.remove(i);
                                    i--;
                                    count--;
                                    continue;
                                }
                                Run existingRun = realmIns.where(clazz)
                                        .equalTo("localId", newValues.getLocalId())
                                        .findFirst();

                                if (existingRun != null) {
                                    // The Run already exists so update from the supplied newValues only if needed.
                                    if (existingRun.update(RunRepository.this, newValues)) {
                                        // When update() reports no change, the incoming object
                                        // stays in the list and is still written by the copy
                                        // below.
                                        runs2Add.set(i, existingRun);
                                    }
                                }
                            }
                            realmIns.copyToRealmOrUpdate(runs2Add);
                        }
                    });
                    e.onNext(true);
                    e.onComplete();
                } catch (Exception ex) {
                    // Unlike the single-run merge, failures here go to onError without a
                    // Crashlytics log.
                    e.onError(ex);
                }
            }
        }, BackpressureStrategy.MISSING);
    }

    /**
     * Only posts a RunAnonymityEvent; nothing in Realm is changed here.
     */
    public void setAnonymity(String localId, long id, boolean anonymous) {
        networkEventBus.post(new RunAnonymityEvent(localId, id, anonymous));
    }
}
