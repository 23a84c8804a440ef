/*
 * Success handler for the run delete request: once the server returns a response body, it turns
 * the event's loading flag off; the body itself is never read.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.data.network.events.DeleteRunEvent;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

class DeleteRunSuccessConsumer implements Consumer<ResponseBody> {
    final DeleteRunEvent event;
    final DeleteRunConsumer deleteRunConsumer;

    public DeleteRunSuccessConsumer(DeleteRunConsumer deleteRunConsumer, DeleteRunEvent event) {
        this.deleteRunConsumer = deleteRunConsumer;
        this.event = event;
    }

    @Override
    public void accept(ResponseBody responseBody) throws Exception {
        event.isLoadingSubject.onNext(false);
    }
}
