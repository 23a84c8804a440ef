package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;

import io.reactivex.functions.BiPredicate;

/**
 * Reports two download records as equal only when the earlier one has a non-null identifier equal
 * to the later one's. A null earlier identifier always counts as different, so null followed by
 * null gives false.
 */
class RunDetailViewModel$48 implements BiPredicate<DocumentDownload, DocumentDownload> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$48(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean test(DocumentDownload before, DocumentDownload after) throws Exception {
        if(before.getDocumentIdentifier() == null) {
            return false;
        }

        return before.getDocumentIdentifier().equals(after.getDocumentIdentifier());
    }
}
