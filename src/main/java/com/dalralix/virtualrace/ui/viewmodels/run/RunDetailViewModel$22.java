/*
 * Keeps only download records whose content state is still UNSET. Records in the downloading,
 * downloaded or any other state are dropped at this step.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;

import io.reactivex.functions.Predicate;

class RunDetailViewModel$22 implements Predicate<DocumentDownload> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$22(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public boolean test(DocumentDownload documentDownload) throws Exception {
        return documentDownload.getContentState() == DocumentDownload.UNSET;
    }
}
