/*
 * Keeps only document list entries whose reported size is above zero, so entries with a zero or
 * negative size are filtered out.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.gameengine.models.documents.DocumentListEntry;

import io.reactivex.functions.Predicate;

class RunDetailViewModel$13 implements Predicate<DocumentListEntry> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$13(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public boolean test(DocumentListEntry documentListEntry) throws Exception {
        return documentListEntry.getSizeBytes() > 0;
    }
}
