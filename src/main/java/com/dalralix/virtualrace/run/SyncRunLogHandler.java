/*
 * Runs a background sync that starts three reactive streams and turns them into a task result
 * code. A remote events request is merged into the entry repository, and a manifest-file stream is
 * observed; neither is waited on. The calling thread then blocks on a one-shot latch until the run
 * provider's stream first emits, errors or completes. Only an error from that run stream changes
 * the result.
 */
package com.dalralix.virtualrace.run;

import android.util.Log;

import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.API.data.ListEventResponse;
import com.dalralix.virtualrace.data.models.entry.Entry;
import com.dalralix.virtualrace.data.network.RunProvider;
import com.dalralix.virtualrace.data.repositories.EntryRepository;
import com.dalralix.virtualrace.gameengine.ManifestObserver;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

public class SyncRunLogHandler {
    String TAG = "SyncRunLogHandler";
    private RunProvider runProvider;
    EntryRepository entryRepository;
    private ManifestObserver manifestObserver;
    private ZombieLinkClient client;
    /**
     * One-shot gate released by the run stream's first signal. It is created once per instance and
     * never reset, so once one process call has released it, later calls on the same instance do
     * not wait.
     */
    final CountDownLatch latch = new CountDownLatch(1);
    /**
     * Holds the error reported by the run stream and is read after the latch opens. It is never
     * cleared, so once set, every later process call on this instance returns the failure code.
     */
    final AtomicReference<Throwable> exception = new AtomicReference<>();


    @Inject
    public SyncRunLogHandler(RunProvider runProvider,
                             EntryRepository entryRepository,
                             ManifestObserver manifestObserver,
                             ZombieLinkClient client) {
        this.runProvider = runProvider;
        this.entryRepository = entryRepository;
        this.manifestObserver = manifestObserver;
        this.client = client;
    }

    /**
     * Blocks the calling thread until the run stream signals. Returns 0 on success and 2 on a
     * run-stream error, which are the values of GcmNetworkManager.RESULT_SUCCESS and
     * RESULT_FAILURE.
     */
    public int process() {
        Log.d(TAG, "SyncRunLogHandler start");
        // The events request runs on the IO scheduler, and this subscription is not waited on, so
        // its outcome never affects the returned code.
        client.getEntryService()
                .getEventsForUserWithRunsWorkoutsBrands()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, Flowable<? extends ListEventResponse>>() {
                    @Override
                    public Flowable<? extends ListEventResponse> apply(Throwable throwable) throws Exception {
                        // A failed request becomes an empty response, which the filter below
                        // drops, so network errors end the chain without reaching the error
                        // consumer.
                        return Flowable.just(new ListEventResponse());
                    }
                })
                .filter(new Predicate<ListEventResponse>() {
                    @Override
                    public boolean test(ListEventResponse listEventResponse) throws Exception {
                        // Null or empty results are dropped, so the merge only ever receives a
                        // non-empty entry list.
                        return listEventResponse != null && listEventResponse.results != null && !listEventResponse.results.isEmpty();
                    }
                })
                .map(new Function<ListEventResponse, List<Entry>>() {
                    @Override
                    public List<Entry> apply(ListEventResponse listEventResponse) throws Exception {
                        return listEventResponse.results;
                    }
                })
                .flatMap(new Function<List<Entry>, Flowable<Boolean>>() {
                    @Override
                    public Flowable<Boolean> apply(final List<Entry> entries) throws Exception {
                        return entryRepository.realmMergeUpdate(entries);
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                        Log.d(TAG, "loadAllEventsWithBrandsNewsRaceWorkouts::call::onNext");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "loadAllEventsWithBrandsNewsRaceWorkouts::call::onError", throwable);
                    }
                });

        // Logs each emitted manifest file that exists; this stream neither touches the latch nor
        // affects the result.
        manifestObserver.getManifestFileFlow()
                .filter(new Predicate<ManifestObserver.ManifestFile>() {
                    @Override
                    public boolean test(ManifestObserver.ManifestFile manifestFile) throws Exception {
                        return manifestFile.exists();
                    }
                })
                .subscribe(new Consumer<ManifestObserver.ManifestFile>() {
                    @Override
                    public void accept(ManifestObserver.ManifestFile manifestFile) throws Exception {
                        Log.d(TAG, "loadAllEventsWithBrandsNewsRaceWorkouts::call::onNext");
                    }
                });

        // Next, error and complete each release the latch, but because its count is one only the
        // first signal matters. Only an error records a failure.
        runProvider
                .getAllRunsFlow(1)
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean aBoolean) throws Exception {
                                   latch.countDown();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                exception.set(throwable);
                                latch.countDown();
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                latch.countDown();
                            }
                        });
        try {
            // There is no timeout, so a run stream that never signals keeps the thread waiting
            // here.
            latch.await();
        } catch (InterruptedException e) {
            // On interrupt the wait ends early and control falls through to the result check,
            // which returns success unless an error was already stored; the thread's interrupt
            // status is not restored.
            Log.e(TAG, "SyncRunLogHandler sync error", e);
            e.printStackTrace();
        }

        if (exception.get() != null) {
            Log.e(TAG, "SyncRunLogHandler Finished failure", exception.get());
            return 2;
        } else {
            Log.d(TAG, "SyncRunLogHandler Finished success");
            return 0;
        }

    }

}
