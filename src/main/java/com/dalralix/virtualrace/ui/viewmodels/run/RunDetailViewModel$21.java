/*
 * Looks up the document named by a download record's identifier in the document repository. It
 * turns the lookup into a Flowable, so the result can be flat-mapped into a stream of mission
 * script bundles.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;

import io.reactivex.BackpressureStrategy;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

class RunDetailViewModel$21 implements Function<DocumentDownload, Publisher<DocumentBundle<MissionScript>>> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$21(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public Publisher<DocumentBundle<MissionScript>> apply(DocumentDownload missionDocumentDownload) throws Exception {
        // BackpressureStrategy.MISSING adds no buffering or dropping. Downstream operators must
        // keep up with emissions or handle backpressure themselves.
        return this.viewModel.documentRepository
                .getDocument(missionDocumentDownload.getDocumentIdentifier())
                .toFlowable(BackpressureStrategy.MISSING);
    }
}
