/*
 * Passes only strings that are neither null nor empty, since TextUtils.isEmpty treats both as
 * empty. A string of spaces still passes.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.text.TextUtils;

import io.reactivex.functions.Predicate;

class RunDetailViewModel$27 implements Predicate<String> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$27(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public boolean test(String s) throws Exception {
        return !TextUtils.isEmpty(s);
    }
}
