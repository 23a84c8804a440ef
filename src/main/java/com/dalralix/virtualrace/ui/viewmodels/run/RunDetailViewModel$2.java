package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Predicate;

/**
 * Passes only false values onward.
 */
class RunDetailViewModel$2 implements Predicate<Boolean> {
    final /* synthetic */ RunDetailViewModel this$0;

    RunDetailViewModel$2(RunDetailViewModel this$0) {
        this.this$0 = this$0;
    }

    public boolean test(Boolean f) throws Exception {
        return !f.booleanValue();
    }
}
