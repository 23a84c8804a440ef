/*
 * Keeps only mission script bundles that report a file handle generator. Bundles without one never
 * reach the steps that follow.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;

import io.reactivex.functions.Predicate;

class RunDetailViewModel$20 implements Predicate<DocumentBundle<MissionScript>> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$20(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public boolean test(DocumentBundle<MissionScript> doc) throws Exception {
        return doc.hasFileHandleGenerator();
    }
}
