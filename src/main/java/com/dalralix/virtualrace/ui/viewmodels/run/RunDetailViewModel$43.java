package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;

import io.reactivex.functions.Function;

/**
 * Reduces a download record to its document identifier, so later steps of the stream work with the
 * plain id string instead of the whole record.
 */
class RunDetailViewModel$43 implements Function<DocumentDownload, String> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$43(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public String apply(DocumentDownload documentDownload) throws Exception {
        return documentDownload.getDocumentIdentifier();
    }
}
