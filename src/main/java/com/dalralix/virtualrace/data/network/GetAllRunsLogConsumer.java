/*
 * Logs each Boolean the run sync flow emits under the RunProvider tag; loading state is left to
 * the start, complete and error hooks.
 */
package com.dalralix.virtualrace.data.network;

import io.reactivex.functions.Consumer;

class GetAllRunsLogConsumer implements Consumer<Boolean> {
    final GetAllRunsConsumer getAllRunsConsumer;

    public GetAllRunsLogConsumer(GetAllRunsConsumer getAllRunsConsumer) {
        this.getAllRunsConsumer = getAllRunsConsumer;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        android.util.Log.d("RunProvider", "getAllRuns subscribe:" + aBoolean);
    }
}
