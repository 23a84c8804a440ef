package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;

import io.reactivex.functions.Predicate;

/**
 * Keeps only download records whose content state is DOWNLOADED. Records in any other state, ERROR
 * included, are filtered out before later steps.
 */
class RunDetailViewModel$49 implements Predicate<DocumentDownload> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$49(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean test(DocumentDownload documentDownload) throws Exception {
        return documentDownload.getContentState() == DocumentDownload.DOWNLOADED;
    }
}
