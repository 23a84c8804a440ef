/*
 * Maps a loaded mission script bundle to a stream that reports whether the latest download record
 * could be marked as downloaded. It reads the current value held by the view model's download
 * processor. When that value exists, it saves a record with the same identifier and the downloaded
 * state, and returns the save's result stream. When there is no value, it emits a single false.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

class RunDetailViewModel$19 implements Function<DocumentBundle<MissionScript>, Publisher<Boolean>> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$19(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public Publisher<Boolean> apply(DocumentBundle<MissionScript> missionScriptDocumentBundle) throws Exception {
        Flowable<Boolean> isAvailableJustChecking;
        DocumentDownload latestDownload = this.viewModel.downloadBehaviorProcessor.getValue();
        if (latestDownload != null) {
            // A new record is built rather than the current one being changed, so only the
            // identifier and the state are set on what gets saved.
            DocumentDownload availableDownload = new DocumentDownload();
            availableDownload.setDocumentIdentifier(latestDownload.getDocumentIdentifier());
            availableDownload.setContentState(DocumentDownload.DOWNLOADED);
            isAvailableJustChecking = this.viewModel.downloadRepository.save(availableDownload);
        } else {
            isAvailableJustChecking = Flowable.just(Boolean.valueOf(false));
        }
        return isAvailableJustChecking;
    }
}
