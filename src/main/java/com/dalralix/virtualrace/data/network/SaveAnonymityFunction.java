/*
 * Stores a server-confirmed anonymity change locally. From the update response, it builds a
 * partial Run with the remote id, the event's local id and the anonymity flag. It saves this
 * through the run repository and passes the save's Boolean results on.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.API.data.RunUploadModel;
import com.dalralix.virtualrace.data.models.run.Run;
import com.dalralix.virtualrace.data.network.events.RunAnonymityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

class SaveAnonymityFunction implements Function<RunUploadModel, Publisher<Boolean>> {
    final SetRunAnonymityConsumer setRunAnonymityConsumer;
    final RunAnonymityEvent event;

    public SaveAnonymityFunction(SetRunAnonymityConsumer setRunAnonymityConsumer,RunAnonymityEvent event) {
        this.setRunAnonymityConsumer = setRunAnonymityConsumer;
        this.event = event;
    }

    @Override
    public Publisher<Boolean> apply(RunUploadModel runAnonymity) throws Exception {
        Run patch = new Run();
        patch.setId(runAnonymity.id);
        patch.setLocalId(event.getLocalId());
        // The flag comes from the server's response, not from the event, so the stored value
        // matches what the server returned.
        patch.setIsAnonymous(runAnonymity.isAnonymous);

        return setRunAnonymityConsumer.runProvider.runRepository.save(patch).subscribeOn(AndroidSchedulers.mainThread());
    }
}
