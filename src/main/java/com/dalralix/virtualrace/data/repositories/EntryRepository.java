/*
 * Exposes Entry results stored in Realm as Flowables, and posts load events on the NetworkEventBus
 * to ask for fresh data. One read is filtered by brand id and one covers all entries; both use the
 * same throttle. A request is posted at once when the caller forces it. Otherwise, on each emitted
 * result, it is posted when none has been made yet, the result is null or empty, or more than
 * refreshPeriod has passed since lastNetworkCall. lastNetworkCall is shared by both reads, so a
 * brand request also delays a user-wide refresh.
 */
package com.dalralix.virtualrace.data.repositories;

import android.util.Log;

import com.dalralix.virtualrace.data.models.entry.Entry;
import com.dalralix.virtualrace.data.network.events.LoadBrandWithNewsItemSnippets;
import com.dalralix.virtualrace.data.network.events.LoadUserEntriesWithBrandsNewsRaceWorkoutsEvent;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Inject;
import javax.inject.Provider;

public class EntryRepository extends BaseRepository<Entry> {

    private static final String TAG = "EntryRepository";
    private NetworkEventBus networkEventBus;
    /**
     * 1000 * 60 * 15 = 900000 ms.
     */
    long refreshPeriod = 1000 * 60 * 15; // wait 15 minutes between requests
    /**
     * Zero means no request has been posted by this instance yet; both request methods overwrite
     * it.
     */
    long lastNetworkCall = 0;

    @Inject
    public EntryRepository(NetworkEventBus networkEventBus, Provider<Realm> realmProvider) {
        super(realmProvider, Entry.class);
        this.networkEventBus = networkEventBus;
    }

    public Flowable<RealmResults<Entry>> getEntriesForBrandByDateDescending(final long brandId, final boolean refreshNow) {
        if (refreshNow) {
            requestEntriesFromNetwork(brandId);
        }
        Flowable<RealmResults<Entry>> entries = findWhere("event.brand.id", brandId);
        entries = entries.doOnNext(new Consumer<RealmResults<Entry>>() {
            @Override
            public void accept(RealmResults<Entry> entries) throws Exception {
                Log.d(TAG, "getEntriesForBrand:call");
                // When refreshNow is true the request was already posted above, so this check is
                // skipped. Otherwise, a result arriving 16 minutes after the last call (960000 >
                // 900000 ms) triggers a new request.
                if (!refreshNow && (lastNetworkCall == 0
                        || entries == null
                        || entries.size() == 0
                        || System.currentTimeMillis() - lastNetworkCall > refreshPeriod)) {
                    requestEntriesFromNetwork(brandId);
                }
            }
        });
        return entries;
    }

    public Flowable<RealmResults<Entry>> getEntriesForUser(final boolean refreshNow) {
        if (refreshNow) {
            requestEntriesFromNetwork();
        }
        Flowable<RealmResults<Entry>> entries = getAllAsync();
        entries = entries.doOnNext(new Consumer<RealmResults<Entry>>() {
            @Override
            public void accept(RealmResults<Entry> entries) throws Exception {
                Log.d(TAG, "getEntriesForBrand:call");
                // Same throttle as the brand read, but it posts the user-wide load event instead.
                if (!refreshNow && (lastNetworkCall == 0
                        || entries == null
                        || entries.size() == 0
                        || System.currentTimeMillis() - lastNetworkCall > refreshPeriod)) {
                    requestEntriesFromNetwork();
                }
            }
        });
        return entries;
    }

    @Override
    Entry getDefault() {
        return new Entry();
    }

    final void requestEntriesFromNetwork(long brandId) {
        networkEventBus.post(new LoadBrandWithNewsItemSnippets(brandId));
        // Stamped after posting; this shared timestamp also throttles the user-wide read.
        lastNetworkCall = System.currentTimeMillis();
    }

    final void requestEntriesFromNetwork() {
        networkEventBus.post(new LoadUserEntriesWithBrandsNewsRaceWorkoutsEvent());
        lastNetworkCall = System.currentTimeMillis();
    }
}
