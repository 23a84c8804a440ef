package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Logs only the message, not the stack trace, when the existing document lookup fails.
 */
class RunDetailViewModel$18 implements Consumer<Throwable> {
    final /* synthetic */ RunDetailViewModel this$0;

    RunDetailViewModel$18(RunDetailViewModel this$0) {
        this.this$0 = this$0;
    }

    public void accept(Throwable throwable) throws Exception {
        Log.d("RunDetailViewModel", "error looking for existing document " + throwable.getMessage());
    }
}
