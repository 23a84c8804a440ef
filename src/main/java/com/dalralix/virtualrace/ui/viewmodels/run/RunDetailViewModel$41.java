/*
 * Reports two document list entries as equal only when their ids are equal by equals and their
 * minimum usable versions match. For example, the same id with versions 3 and 4 gives false.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.gameengine.models.documents.DocumentListEntry;

import io.reactivex.functions.BiPredicate;

class RunDetailViewModel$41 implements BiPredicate<DocumentListEntry, DocumentListEntry> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$41(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean test(DocumentListEntry older, DocumentListEntry newer) throws Exception {
        boolean documentIdentifiersEqual = false;
        if(older.getId().equals(newer.getId())) {
            documentIdentifiersEqual = true;
        }

        return documentIdentifiersEqual &&
                older.getMinimumUsableVersion() == newer.getMinimumUsableVersion();
    }
}
