/*
 * Turns a pair of a download record and its document list entry into the size text shown for the
 * download. A finished download shows no text. An active download shows progress as downloaded
 * size over total size. Any other state shows the total size alone. Nothing is written while the
 * activity view model reference is empty.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.support.v4.util.Pair;
import android.text.format.Formatter;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.gameengine.models.documents.DocumentListEntry;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$14 implements Consumer<Pair<DocumentDownload, DocumentListEntry>> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$14(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void accept(Pair<DocumentDownload, DocumentListEntry> data) throws Exception {
        if (this.viewModel.activityViewModelReference.get() != null) {
            String downloadInformationText;
            if (data.first.getContentState() == DocumentDownload.DOWNLOADED) {
                downloadInformationText = "";
            } else if (data.first.getContentState() == DocumentDownload.DOWNLOADING) {
                // A null downloaded count is formatted as zero, so a download that has just
                // started reads as zero over the entry's total size.
                downloadInformationText = String.format("%s / %s",
                        new Object[]{Formatter.formatShortFileSize(this.viewModel.context,
                                data.first.getDownloadedBytes() == null
                                        ? 0
                                        : data.first.getDownloadedBytes().longValue()
                        ),
                        Formatter.formatShortFileSize(this.viewModel.context, data.second.getSizeBytes())}
                );
            } else {
                // This branch covers every state other than downloaded and downloading, so the
                // total size is shown before any download begins.
                downloadInformationText = Formatter
                        .formatShortFileSize(this.viewModel.context, data.second.getSizeBytes());
            }
            this.viewModel.downloadInformation.set(downloadInformationText);
        }
    }
}
