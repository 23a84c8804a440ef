/*
 * Forwards each received document list entry unchanged into documentListEntryBehaviorProcessor so
 * that processor's subscribers can react to it; nothing is filtered or copied here.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.gameengine.models.documents.DocumentListEntry;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$39 implements Consumer<DocumentListEntry> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$39(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(DocumentListEntry documentListEntry) throws Exception {
        viewModel.documentListEntryBehaviorProcessor.onNext(documentListEntry);
    }
}
