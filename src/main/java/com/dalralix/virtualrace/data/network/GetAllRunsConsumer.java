/*
 * Starts a run sync when a GetAllRunsEvent arrives. It builds the fetch-and-save flow for the
 * requested page and wraps it with hooks. These switch the event's loading flag on at subscribe
 * and off on completion or error. For page 1, the flow is gated so its result is delivered only
 * after the manifest file exists and a posted entries event has reported loading true.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.data.network.events.GetAllRunsEvent;
import com.dalralix.virtualrace.data.network.events.LoadUserEntriesWithBrandsRaceWorkoutsEvent;
import com.dalralix.virtualrace.data.network.events.NetworkEvents;
import com.dalralix.virtualrace.gameengine.ManifestObserver;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

class GetAllRunsConsumer implements Consumer<NetworkEvents> {
    final RunProvider runProvider;

    public GetAllRunsConsumer(RunProvider runProvider) {
        this.runProvider = runProvider;
    }

    @Override
    public void accept(NetworkEvents networkEvents) throws Exception {
        if(networkEvents instanceof GetAllRunsEvent) {
            GetAllRunsEvent event = (GetAllRunsEvent) networkEvents;
            final boolean isFirstPage = event.getPage() == 1;
            Flowable<Boolean> runsFlow = runProvider.getAllRunsFlow(event.getPage());
            if(isFirstPage) {
                Flowable<ManifestObserver.ManifestFile> manifest = runProvider.manifestObserver.getManifestFileFlow().filter(new ManifestFileExistsPredicate(this));
                LoadUserEntriesWithBrandsRaceWorkoutsEvent  entriesEvent = new LoadUserEntriesWithBrandsRaceWorkoutsEvent();
                Flowable<Boolean> brandFlowable = entriesEvent.isLoadingSubject.doOnSubscribe(new LoadEntriesSubscribeConsumer(this,entriesEvent)).filter(new TrueBooleanPredicate(this));

                 // Zip pairs items in order: each runs result waits for one existing manifest and
                 // one true entries value, and the combiners keep only the runs Boolean.
                 runsFlow = manifest.zipWith(brandFlowable,new ManifestAndBooleanCombiner(this)).zipWith(runsFlow,new LatestBooleanCombiner(this));

            }
            runsFlow
                    .doOnSubscribe(new GetAllRunsStartConsumer(this,event))
                    .doOnComplete(new GetAllRunsCompleteAction(this,event))
                    .subscribe(new GetAllRunsLogConsumer(this), new GetAllRunsErrorConsumer(this,event));
        }

    }
}
