package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Logs failures while loading the music mode.
 */
class RunDetailViewModel$32 implements Consumer<Throwable> {
    final /* synthetic */ RunDetailViewModel this$0;

    RunDetailViewModel$32(RunDetailViewModel this$0) {
        this.this$0 = this$0;
    }

    public void accept(Throwable throwable) throws Exception {
        Log.e("RunDetailViewModel", "loadMusicMode error", throwable);
    }
}
