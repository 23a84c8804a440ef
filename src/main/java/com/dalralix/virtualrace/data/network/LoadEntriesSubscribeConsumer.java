/*
 * Subscribe hook in the page-1 run sync: when the entries loading flow is subscribed, it posts the
 * entries event on the network bus. Posting at subscribe time means the gate is already listening
 * to that event's loading flag when the event is dispatched.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.data.network.events.LoadUserEntriesWithBrandsRaceWorkoutsEvent;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

class LoadEntriesSubscribeConsumer implements Consumer<Subscription> {
    final GetAllRunsConsumer getAllRunsConsumer;
    final LoadUserEntriesWithBrandsRaceWorkoutsEvent  entryUpdateEvent;

    public LoadEntriesSubscribeConsumer(GetAllRunsConsumer getAllRunsConsumer, LoadUserEntriesWithBrandsRaceWorkoutsEvent entryUpdateEvent) {
        this.getAllRunsConsumer = getAllRunsConsumer;
        this.entryUpdateEvent = entryUpdateEvent;
    }

    @Override
    public void accept(Subscription subscription) throws Exception {
        getAllRunsConsumer.runProvider.networkEventBus.post(entryUpdateEvent);
    }
}
