/*
 * Subscribe hook for the run sync flow: as soon as the flow is subscribed, it sets the event's
 * loading flag to true, and the complete action or error handler sets it back.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.data.network.events.NetworkEvents;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

class GetAllRunsStartConsumer implements Consumer<Subscription> {
    final NetworkEvents event;
    final GetAllRunsConsumer getAllRunsConsumer;

    public GetAllRunsStartConsumer(GetAllRunsConsumer getAllRunsConsumer,NetworkEvents event) {
        this.getAllRunsConsumer = getAllRunsConsumer;
        this.event = event;
    }

    @Override
    public void accept(Subscription subscription) throws Exception {
        event.isLoadingSubject.onNext(true);
    }
}
