/*
 * Gives the rest of the app streams of Event records from the local Realm database, and asks the
 * network layer to refresh them by posting load events on the NetworkEventBus. getEventById
 * combines a local lookup with a timed refresh: at most one request every fifteen minutes, tracked
 * by a single timestamp. The mission-code queries match events whose race or workout run
 * description has a mission with the given code. getAllWithDownloads feeds the live set of
 * downloaded documents into a second live event query. Each stream that opens its own Realm closes
 * it in doFinally when the subscriber is done.
 */
package com.dalralix.virtualrace.data.repositories;

import android.util.Log;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.data.models.entry.event.Event;
import com.dalralix.virtualrace.data.network.events.LoadEventWithBrandNewsRaceWorkout;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;
import javax.inject.Provider;

import org.reactivestreams.Publisher;

import rx.functions.Func1;

public class EventRepository extends BaseRepository<Event> {

    private static final String TAG = "EventRepository";

    /**
     * Refresh interval in milliseconds: 1000 * 60 * 15 = 900000, used by getEventById to decide
     * when a cached event is stale.
     */
    long refreshPeriod = 1000 * 60 * 15; // 15 min
    /**
     * Time of the most recent network request for any event id, or 0 before the first one;
     * requestEntriesFromNetwork sets it. Because one value serves every id, a request for event 5
     * also restarts the fifteen-minute wait for event 9.
     */
    long lastNetworkCall = 0;
    private NetworkEventBus networkEventBus;

    @Inject
    public EventRepository(final NetworkEventBus networkEventBus, Provider<Realm> realmProvider) {
        super(realmProvider, Event.class);
        this.networkEventBus = networkEventBus;
    }

    /**
     * With refreshNow the network request is posted once, before the local stream is built.
     * Otherwise each emitted event is checked, and a request is posted if none was ever made, the
     * emitted object is no longer valid, or the interval has passed.
     */
    public Flowable<Event> getEventById(final long eventId, final boolean refreshNow) {
        if (refreshNow)
            requestEntriesFromNetwork(eventId);

        Flowable<Event> event = findById(eventId);
        event = event.doOnNext(new Consumer<Event>() {
            @Override
            public void accept(Event event) throws Exception {
                Log.d(TAG, "getEventById:call");
                // Example: lastNetworkCall was set 16 minutes ago, and 960000 > 900000, so a
                // request is posted and the timer restarts; 10 minutes ago (600000) would not
                // trigger one.
                if (!refreshNow && (lastNetworkCall == 0 || !event.isValid() || System.currentTimeMillis() - lastNetworkCall > refreshPeriod)) {
                    requestEntriesFromNetwork(eventId);
                }
            }
        });

        return event;
    }


    /**
     * Live query whose results are sorted by title and re-emitted as the matching data changes.
     */
    public Flowable<RealmResults<Event>> getEventByMission(String missionCode) {
        // This Realm belongs to the returned stream and must stay open while the async query runs,
        // so it is not closed here.
        final Realm realm = realmProvider.get();

        Flowable<RealmResults<Event>> flowable = RxJavaInterop.toV2Flowable(realm.where(clazz)
                .equalTo("race.run_description.missions.code", missionCode)
                .or()
                .equalTo("workouts.run_description.missions.code", missionCode)
                .findAllSortedAsync("title")
                .<RealmResults<Event>>asObservable()
                .filter(new Func1<RealmResults<Event>, Boolean>() {
                    @Override
                    public Boolean call(final RealmResults<Event> events) {
                        // findAllSortedAsync first delivers unloaded results; dropping them means
                        // subscribers only see finished query results.
                        return events != null && events.isLoaded();
                    }
                }));

        // The Realm opened above stays open for the live query and is closed when the stream
        // completes, errors or is cancelled.
        return flowable.doFinally(new Action() {
            @Override
            public void run() throws Exception {
                if (!realm.isClosed()) {
                    realm.close();
                }
            }
        });
    }

    /**
     * Blocking variant that returns the first match or null. The Realm is closed when the try
     * block ends, so the result has to be detached first.
     */
    public Event getEventByMissionSync(String missionCode) {
        try (Realm realm = realmProvider.get()) {
            Event event = realm.where(clazz)
                    .equalTo("race.run_description.missions.code", missionCode)
                    .or()
                    .equalTo("workouts.run_description.missions.code", missionCode)
                    .findFirst();

            // copyFromRealm gives an unmanaged copy that stays readable after the Realm closes; a
            // managed object would become invalid.
            if (event != null)
                event = realm.copyFromRealm(event);

            return event;
        }
    }


    /**
     * loads Events related to the downloded Documents
     */
    public Flowable<RealmResults<Event>> getAllWithDownloads() {
        // Opened per call and shared by both the downloads query and every event query built in
        // switchMap, so it is closed only in doFinally.
        final Realm realm = realmProvider.get();

        RealmResults<DocumentDownload> records = realm.where(DocumentDownload.class)
                .equalTo("contentState", DocumentDownload.DOWNLOADED)
                .findAllAsync();

        Flowable<RealmResults<DocumentDownload>> flowable = RxJavaInterop.toV2Flowable(records
                .<RealmResults<DocumentDownload>>asObservable()
                .filter(new Func1<RealmResults<DocumentDownload>, Boolean>() {
                    @Override
                    public Boolean call(final RealmResults<DocumentDownload> documentDownloads) {
                        return documentDownloads != null && documentDownloads.isLoaded();
                    }
                }));

        // Each time the set of downloaded documents changes, switchMap drops the previous event
        // query and subscribes to a new one built from the current document identifiers.
        Flowable<RealmResults<Event>> flowableResult = flowable
                .switchMap(new Function<RealmResults<DocumentDownload>, Publisher<RealmResults<Event>>>() {
                    @Override
                    public Publisher<RealmResults<Event>> apply(RealmResults<DocumentDownload> documentDownloads) throws Exception {

                        // Document identifiers are used as mission codes: three downloads give a
                        // three-element array matched against race and workout missions.
                        String[] missionCodes = new String[documentDownloads.size()];
                        int i = 0;
                        for (DocumentDownload download : documentDownloads) {
                            missionCodes[i++] = download.getDocumentIdentifier();
                        }

                        // An empty array is not passed to in(); the zero-download case takes the
                        // separate query below.
                        if (missionCodes.length > 0) {
                            return RxJavaInterop.toV2Flowable(realm.where(clazz)
                                    .in("race.run_description.missions.code", missionCodes)
                                    .or()
                                    .in("workouts.run_description.missions.code", missionCodes)
                                    .findAllSortedAsync("title")
                                    .<RealmResults<Event>>asObservable()
                                    .filter(new Func1<RealmResults<Event>, Boolean>() {
                                        @Override
                                        public Boolean call(final RealmResults<Event> events) {
                                            return events != null && events.isLoaded();
                                        }
                                    }));
                        }

                        // With no downloads, this query for events whose title is null is emitted
                        // instead. It has no isLoaded filter, so unloaded results can reach the
                        // subscriber.
                        return RxJavaInterop.toV2Flowable(realm.where(clazz)
                                .isNull("title")
                                .findAllAsync()
                                .asObservable());
                    }
                });

        return flowableResult.doFinally(new Action() {
            @Override
            public void run() throws Exception {
                if (!realm.isClosed()) {
                    realm.close();
                }
            }
        });
    }

    @Override
    Event getDefault() {
        return new Event();
    }

    /**
     * Posts the load request and records the time; getEventById reads that time to decide the next
     * refresh.
     */
    final void requestEntriesFromNetwork(final long eventId) {
        networkEventBus.post(new LoadEventWithBrandNewsRaceWorkout(eventId));
        lastNetworkCall = System.currentTimeMillis();
    }
}
