/*
 * Passes a flag only when it is false, so steps downstream run just for the false case.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Predicate;

class RunDetailViewModel$2 implements Predicate<Boolean> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$2(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public boolean test(Boolean f) throws Exception {
        return !f.booleanValue();
    }
}
