/*
 * Lets through only false values. True values are dropped before they reach later steps of the
 * stream using this filter.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Predicate;

class RunDetailViewModel$46 implements Predicate<Boolean> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$46(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean test(Boolean outOfDate) throws Exception {
        return outOfDate == false;
    }
}
