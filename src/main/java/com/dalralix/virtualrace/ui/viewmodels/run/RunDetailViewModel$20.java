package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.gameengine.models.documents.files.DocumentBundle;
import com.dalralix.virtualrace.gameengine.models.scripts.MissionScript;

import io.reactivex.functions.Predicate;

/**
 * Keeps only bundles that can produce file handles.
 */
class RunDetailViewModel$20 implements Predicate<DocumentBundle<MissionScript>> {
    final /* synthetic */ RunDetailViewModel this$0;

    RunDetailViewModel$20(RunDetailViewModel this$0) {
        this.this$0 = this$0;
    }

    public boolean test(DocumentBundle<MissionScript> doc) throws Exception {
        return doc.hasFileHandleGenerator();
    }
}
