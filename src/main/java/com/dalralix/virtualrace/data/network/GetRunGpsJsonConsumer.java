/*
 * Handles a LoadRunJSONEvent by flagging it as loading and queuing an asynchronous request for the
 * run's GPS JSON URL. RunGpsJsonCallback handles the response.
 */
package com.dalralix.virtualrace.data.network;

import android.util.Log;

import com.dalralix.virtualrace.data.network.events.LoadRunJSONEvent;
import com.dalralix.virtualrace.data.network.events.NetworkEvents;

import io.reactivex.functions.Consumer;

class GetRunGpsJsonConsumer implements Consumer<NetworkEvents> {

    final RunProvider runProvider;

    public GetRunGpsJsonConsumer(RunProvider runProvider) {
        this.runProvider = runProvider;
    }

    @Override
    public void accept(NetworkEvents networkEvents) throws Exception {
        if(networkEvents instanceof LoadRunJSONEvent) {
            final LoadRunJSONEvent jsonEvent = (LoadRunJSONEvent) networkEvents;
            jsonEvent.isLoadingSubject.onNext(true);

            // The try covers only building and queuing the call; if that throws, the flag is set
            // false and completed so listeners are not left waiting.
            try {
                runProvider.runLocationsService.getRunLocations(jsonEvent.getGpsJSONUrl()).enqueue(new RunGpsJsonCallback(this, jsonEvent));
            } catch(Exception e) {
                Log.e("RunProvider","getRunGpsJson error",e);
                jsonEvent.isLoadingSubject.onNext(false);
                jsonEvent.isLoadingSubject.onComplete();
            }
        }
    }
}
