/*
 * Error handler for the run delete request: it clears the event's loading flag so the caller stops
 * waiting, then prints the stack trace.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.data.network.events.DeleteRunEvent;

import io.reactivex.functions.Consumer;

class DeleteRunErrorConsumer implements Consumer<Throwable> {
    final DeleteRunEvent event;
    final DeleteRunConsumer deleteRunConsumer;

    public DeleteRunErrorConsumer(DeleteRunConsumer deleteRunConsumer, DeleteRunEvent  event) {
        this.deleteRunConsumer = deleteRunConsumer;
        this.event = event;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        event.isLoadingSubject.onNext(false);
        throwable.printStackTrace();
    }
}
