package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Predicate;

/**
 * Passes only music mode 2.
 */
class RunDetailViewModel$34 implements Predicate<Integer> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$34(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public boolean test(Integer musicMode) throws Exception {
        return musicMode.intValue() == 2;
    }
}
