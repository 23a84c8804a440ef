package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Predicate;

/**
 * Passes only music mode 2.
 */
class RunDetailViewModel$34 implements Predicate<Integer> {
    final /* synthetic */ RunDetailViewModel this$0;

    RunDetailViewModel$34(RunDetailViewModel this$0) {
        this.this$0 = this$0;
    }

    public boolean test(Integer musicMode) throws Exception {
        return musicMode.intValue() == 2;
    }
}
