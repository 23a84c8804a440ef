package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Logs failures while loading the run distance text.
 */
class RunDetailViewModel$24 implements Consumer<Throwable> {
    final /* synthetic */ RunDetailViewModel this$0;

    RunDetailViewModel$24(RunDetailViewModel this$0) {
        this.this$0 = this$0;
    }

    public void accept(Throwable throwable) throws Exception {
        Log.e("RunDetailViewModel", "loadRunDuration error", throwable);
    }
}
