/*
 * Completion hook for the anonymity update: after the request and local save finish, it sets the
 * event's loading flag false and then completes it, so listeners get a final false followed by
 * termination.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.data.network.events.RunAnonymityEvent;

import io.reactivex.functions.Action;

class SetRunAnonymityCompleteAction implements Action {
    final SetRunAnonymityConsumer setRunAnonymityConsumer;
    final RunAnonymityEvent event;

    public SetRunAnonymityCompleteAction(SetRunAnonymityConsumer setRunAnonymityConsumer,RunAnonymityEvent event) {
        this.setRunAnonymityConsumer = setRunAnonymityConsumer;
        this.event = event;
    }

    @Override
    public void run() throws Exception {
        event.isLoadingSubject.onNext(false);
        event.isLoadingSubject.onComplete();
    }
}
