/*
 * Error handler for the query of events with downloads; it logs the failure with its stack trace
 * and does not touch the current downloads list.
 */
package com.dalralix.virtualrace.ui.viewmodels.downloads;

import android.util.Log;

import io.reactivex.functions.Consumer;

class DownloadsErrorConsumer implements Consumer<Throwable> {

    final DownloadsViewModel viewModel;

    DownloadsErrorConsumer(DownloadsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("DownloadsViewModel", "eventRepository.getAllWithDownloads error", throwable);
    }
}
