package com.dalralix.virtualrace.data.network;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Logs update or save errors. The loading subject is left open on this path.
 */
class SetRunAnonymityErrorConsumer implements Consumer<Throwable> {
    final SetRunAnonymityConsumer setRunAnonymityConsumer;

    public SetRunAnonymityErrorConsumer(SetRunAnonymityConsumer setRunAnonymityConsumer) {
        this.setRunAnonymityConsumer = setRunAnonymityConsumer;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.d("RunProvider", "setRunAnonymity error " + throwable.getMessage());
        throwable.printStackTrace();
    }
}
