/*
 * Lets a mission through only when it is both loaded and valid. Both checks must be true.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.Mission;

import io.reactivex.functions.Predicate;

class RunDetailViewModel$25 implements Predicate<Mission> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$25(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public boolean test(Mission mission) throws Exception {
        return mission.isLoaded() && mission.isValid();
    }
}
