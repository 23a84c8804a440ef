/*
 * Passes a music mode only when it equals MUSIC_MODE_INTERNAL. Every other mode value is dropped
 * at this step.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.repositories.SettingsRepository;

import io.reactivex.functions.Predicate;

class RunDetailViewModel$34 implements Predicate<Integer> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$34(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public boolean test(Integer musicMode) throws Exception {
        return musicMode.intValue() == SettingsRepository.MUSIC_MODE_INTERNAL;
    }
}
