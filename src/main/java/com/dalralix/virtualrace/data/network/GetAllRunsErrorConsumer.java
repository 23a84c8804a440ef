package com.dalralix.virtualrace.data.network;

import io.reactivex.functions.Consumer;

/**
 * Logs sync errors. Loading is not switched off here, since the complete action does not run on
 * error.
 */
class GetAllRunsErrorConsumer implements Consumer<Throwable> {
    final GetAllRunsConsumer getAllRunsConsumer;

    public GetAllRunsErrorConsumer(GetAllRunsConsumer getAllRunsConsumer) {
        this.getAllRunsConsumer = getAllRunsConsumer;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        android.util.Log.d("RunProvider", "getAllRuns error " + throwable.getMessage());
        throwable.printStackTrace();
    }
}
