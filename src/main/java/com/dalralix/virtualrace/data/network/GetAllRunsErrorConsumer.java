package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.data.network.events.NetworkEvents;

import io.reactivex.functions.Consumer;

/**
 * Logs sync errors and switches loading off, since the complete action does not run on error.
 */
class GetAllRunsErrorConsumer implements Consumer<Throwable> {
    final GetAllRunsConsumer getAllRunsConsumer;
    final NetworkEvents event;

    public GetAllRunsErrorConsumer(GetAllRunsConsumer getAllRunsConsumer,NetworkEvents event) {
        this.getAllRunsConsumer = getAllRunsConsumer;
        this.event = event;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        android.util.Log.d("RunProvider", "getAllRuns error " + throwable.getMessage());
        throwable.printStackTrace();
        event.isLoadingSubject.onNext(false);
    }
}
