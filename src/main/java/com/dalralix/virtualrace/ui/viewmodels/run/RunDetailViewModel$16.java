/*
 * Pairs a download record with a document list entry, with the download first and the entry
 * second. The size-text consumer in this package reads the pair in that order, as first and
 * second.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.support.v4.util.Pair;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.gameengine.models.documents.DocumentListEntry;

import io.reactivex.functions.BiFunction;

class RunDetailViewModel$16 implements BiFunction<DocumentDownload, DocumentListEntry, Pair<DocumentDownload, DocumentListEntry>> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$16(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public Pair<DocumentDownload, DocumentListEntry> apply(DocumentDownload documentDownload, DocumentListEntry documentListEntry) throws Exception {
        return Pair.create(documentDownload, documentListEntry);
    }
}
