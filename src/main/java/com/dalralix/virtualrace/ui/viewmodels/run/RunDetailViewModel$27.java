package com.dalralix.virtualrace.ui.viewmodels.run;

import android.text.TextUtils;

import io.reactivex.functions.Predicate;

/**
 * Drops null or empty mission codes.
 */
class RunDetailViewModel$27 implements Predicate<String> {
    final /* synthetic */ RunDetailViewModel this$0;

    RunDetailViewModel$27(RunDetailViewModel this$0) {
        this.this$0 = this$0;
    }

    public boolean test(String s) throws Exception {
        return !TextUtils.isEmpty(s);
    }
}
