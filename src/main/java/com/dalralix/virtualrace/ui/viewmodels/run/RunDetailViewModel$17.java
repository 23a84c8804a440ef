package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Reports whether an existing download was found for a freshly loaded description.
 */
class RunDetailViewModel$17 implements Consumer<Boolean> {
    final /* synthetic */ RunDetailViewModel this$0;

    RunDetailViewModel$17(RunDetailViewModel this$0) {
        this.this$0 = this$0;
    }

    public void accept(Boolean found) throws Exception {
        Log.d("RunDetailViewModel", "found existing download for fresh RunDescription " + found);
    }
}
