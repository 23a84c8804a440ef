package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;

import io.reactivex.BackpressureStrategy;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

/**
 * Maps a download record to the locally stored mission bundle for its identifier and converts
 * documentRepository's observable to a Flowable. BackpressureStrategy.LATEST keeps only the newest
 * bundle when the consumer falls behind, dropping older ones that have not yet been requested.
 */
class RunDetailViewModel$47 implements Function<DocumentDownload, Publisher<DocumentBundle<MissionScript>>> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$47(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Publisher<DocumentBundle<MissionScript>> apply(DocumentDownload documentDownload) throws Exception {
        return viewModel.documentRepository
                .getLocalDocument(documentDownload.getDocumentIdentifier())
                .toFlowable(BackpressureStrategy.LATEST);
    }
}
