/*
 * Decides whether a previous and a current download record count as the same. They match only when
 * identifier, content state and downloaded byte count all agree, so any change in progress makes
 * them differ.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiPredicate;

class RunDetailViewModel$12 implements BiPredicate<DocumentDownload, DocumentDownload> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$12(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public boolean test(@NonNull DocumentDownload previous, @NonNull DocumentDownload current) throws Exception {
        // Byte counts are compared null-safely: two nulls match, while a null against any number
        // does not.
        return previous.getDocumentIdentifier().equals(current.getDocumentIdentifier()) && previous.getContentState() == current.getContentState() && (previous.getDownloadedBytes() == null ? current.getDownloadedBytes() == null : previous.getDownloadedBytes().equals(current.getDownloadedBytes()));
    }
}
