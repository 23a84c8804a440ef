/*
 * Filters a boolean stream down to its true values, passing each one on unchanged and dropping
 * every false.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Predicate;

class RunDetailViewModel$55 implements Predicate<Boolean> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$55(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean test(Boolean accepted) throws Exception {
        return accepted;
    }
}
