package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Logs failures while loading the tracker mode.
 */
class RunDetailViewModel$29 implements Consumer<Throwable> {
    final /* synthetic */ RunDetailViewModel this$0;

    RunDetailViewModel$29(RunDetailViewModel this$0) {
        this.this$0 = this$0;
    }

    public void accept(Throwable throwable) throws Exception {
        Log.e("RunDetailViewModel", "loadTrackerMode error", throwable);
    }
}
