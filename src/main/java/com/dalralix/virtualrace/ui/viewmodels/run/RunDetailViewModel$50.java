/*
 * Compares an installed mission bundle with its manifest entry. For example, a minimum usable
 * version of 3 with installed version 3 or 5 gives true, and installed version 2 gives false.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import com.dalralix.virtualrace.gameengine.models.documents.DocumentListEntry;
import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;

import io.reactivex.functions.BiFunction;

class RunDetailViewModel$50 implements BiFunction<DocumentBundle<MissionScript>, DocumentListEntry, Boolean> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$50(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Boolean apply(DocumentBundle<MissionScript> installedBundle, DocumentListEntry manifestDocumentListEntry) throws Exception {
        // Both versions are logged at verbose level before the comparison, so they show up in the
        // log whatever the outcome.
        Log.v("RunDetailViewModel"," documentListEntry.getMinimumUsableVersion()=" + manifestDocumentListEntry.getMinimumUsableVersion() +
                " documentBundle.getInfo().getVersion()" + installedBundle.getInfo().getVersion());

        //true while the installed content is at least the minimum usable version, false means it is out of date
        return manifestDocumentListEntry.getMinimumUsableVersion() <= installedBundle.getInfo().getVersion();
    }
}
