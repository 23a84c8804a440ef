package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;

import io.reactivex.functions.Predicate;

/**
 * Keeps only downloads whose content state is 0.
 */
class RunDetailViewModel$22 implements Predicate<DocumentDownload> {
    final /* synthetic */ RunDetailViewModel this$0;

    RunDetailViewModel$22(RunDetailViewModel this$0) {
        this.this$0 = this$0;
    }

    public boolean test(DocumentDownload documentDownload) throws Exception {
        return documentDownload.getContentState() == 0;
    }
}
