/*
 * Completion hook for the run sync flow: when the flow finishes without error, it sets the event's
 * loading flag to false, ending the indicator switched on at subscribe.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.data.network.events.NetworkEvents;

import io.reactivex.functions.Action;

class GetAllRunsCompleteAction implements Action {
    final NetworkEvents event;
    final GetAllRunsConsumer getAllRunsConsumer;

    public GetAllRunsCompleteAction(GetAllRunsConsumer getAllRunsConsumer,NetworkEvents event) {
        this.getAllRunsConsumer = getAllRunsConsumer;
        this.event = event;
    }

    @Override
    public void run() throws Exception {
        event.isLoadingSubject.onNext(false);
    }
}
