package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.gameengine.models.documents.DocumentListEntry;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Maps each content id to the observable of DocumentListEntry that documentRepository returns for
 * that id. The stream applying this function decides how the inner observables are merged.
 */
class RunDetailViewModel$42 implements Function<String, Observable<DocumentListEntry>> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$42(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Observable<DocumentListEntry> apply(String contentId) throws Exception {
        return viewModel.documentRepository.getDocumentInfoForDocument(contentId);
    }
}
