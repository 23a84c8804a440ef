/*
 * Receives the answer from the delete confirmation dialog and, for a positive answer only, makes
 * the paired list item model remove its run description's documents.
 */
package com.dalralix.virtualrace.ui.viewmodels.downloads;

import com.dalralix.virtualrace.ui.dialogs.AlertDialogManager.DialogResult;

import io.reactivex.functions.Consumer;

class DeleteConfirmConsumer implements Consumer<DialogResult> {

    final ListItemDownloadViewModel viewModel;

    DeleteConfirmConsumer(ListItemDownloadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(DialogResult dialogResult) throws Exception {
        // Any other result leaves the files and download records in place.
        if (DialogResult.POSITIVE == dialogResult) {
            viewModel.deleteDocuments();
        }
    }
}
