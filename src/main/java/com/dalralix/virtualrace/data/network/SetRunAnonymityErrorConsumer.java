/*
 * Error handler for the anonymity update request and its local save.
 */
package com.dalralix.virtualrace.data.network;

import android.util.Log;

import com.dalralix.virtualrace.data.network.events.RunAnonymityEvent;

import io.reactivex.functions.Consumer;

/**
 * Logs update or save errors and ends the loading subject, as the complete action does.
 */
class SetRunAnonymityErrorConsumer implements Consumer<Throwable> {
    final SetRunAnonymityConsumer setRunAnonymityConsumer;
    final RunAnonymityEvent event;

    public SetRunAnonymityErrorConsumer(SetRunAnonymityConsumer setRunAnonymityConsumer, RunAnonymityEvent event) {
        this.setRunAnonymityConsumer = setRunAnonymityConsumer;
        this.event = event;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.d("RunProvider", "setRunAnonymity error " + throwable.getMessage());
        throwable.printStackTrace();
        // RxJava skips doOnComplete once onError arrives, so for an asynchronous failure these two
        // calls are what end the loading state.
        event.isLoadingSubject.onNext(false);
        event.isLoadingSubject.onComplete();
    }
}
