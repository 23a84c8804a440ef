/*
 * Handles a run-deletion event from the network event bus. It flags the event as loading and sends
 * the delete request for the run's remote id on the IO scheduler. The success and error consumers
 * then clear the flag.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.data.network.events.DeleteRunEvent;
import com.dalralix.virtualrace.data.network.events.NetworkEvents;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

class DeleteRunConsumer implements Consumer<NetworkEvents> {
    final RunProvider runProvider;

    public DeleteRunConsumer(RunProvider runProvider) {
        this.runProvider = runProvider;
    }

    @Override
    public void accept(NetworkEvents networkEvents) throws Exception {
        if(networkEvents instanceof DeleteRunEvent) {
            DeleteRunEvent deleteRunEvent = (DeleteRunEvent) networkEvents;
            deleteRunEvent.isLoadingSubject.onNext(true);

            long id = deleteRunEvent.getRunId();
            // Ids of zero or less send no request. For example, id 0 turns loading on and then
            // straight back off.
            if(id > 0) {
                this.runProvider.runService.delete(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new DeleteRunSuccessConsumer(this,deleteRunEvent), new DeleteRunErrorConsumer(this,deleteRunEvent));

            } else {
                deleteRunEvent.isLoadingSubject.onNext(false);

            }
        }
    }
}
