/*
 * Handles a RunAnonymityEvent by sending the new anonymity flag for the run's remote id to the
 * server, then saving the server's answer locally. The loading flag is set true first. The
 * complete action or the error handler later sets it false and completes it.
 */
package com.dalralix.virtualrace.data.network;

import android.util.Log;

import com.dalralix.virtualrace.API.data.RunUploadModel;
import com.dalralix.virtualrace.data.network.events.NetworkEvents;
import com.dalralix.virtualrace.data.network.events.RunAnonymityEvent;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

class SetRunAnonymityConsumer implements Consumer<NetworkEvents> {
    final RunProvider runProvider;

    public SetRunAnonymityConsumer(RunProvider runProvider) {
        this.runProvider = runProvider;
    }


    @Override
    public void accept(NetworkEvents networkEvents) throws Exception {
        if(networkEvents instanceof RunAnonymityEvent) {
            final RunAnonymityEvent runAnonymityEvent = (RunAnonymityEvent) networkEvents;
            runAnonymityEvent.isLoadingSubject.onNext(true);
            try {
                // The request body carries only the remote id and the flag; the model's other
                // fields keep their defaults.
                RunUploadModel runAnonymity = new RunUploadModel();
                runAnonymity.id = runAnonymityEvent.getRemoteId();
                runAnonymity.isAnonymous = runAnonymityEvent.isAnonymous();

                runProvider.runService.update(runAnonymityEvent.getRemoteId(), runAnonymity)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(new SaveAnonymityFunction(this,runAnonymityEvent))
                        .doOnComplete(new SetRunAnonymityCompleteAction(this,runAnonymityEvent))
                        .subscribe(new SetRunAnonymitySuccessConsumer(this), new SetRunAnonymityErrorConsumer(this,runAnonymityEvent));
            } catch(Exception e) {
                // Catches only synchronous failures while building or subscribing; request and
                // save errors reach SetRunAnonymityErrorConsumer instead.
                Log.e("RunProvider","setRunAnonymity error",e);
                runAnonymityEvent.isLoadingSubject.onNext(false);
                runAnonymityEvent.isLoadingSubject.onComplete();
            }
        }
    }
}
