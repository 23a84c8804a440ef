/*
 * Takes a theme and a run description and returns the description untouched. The theme affects
 * only when the combining stream emits, never the value it emits.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.ui.themes.Theme;

import io.reactivex.functions.BiFunction;

class RunDetailViewModel$38 implements BiFunction<Theme, RunDescription, RunDescription> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$38(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public RunDescription apply(Theme theme, RunDescription runDescription) throws Exception {
        return runDescription;
    }
}
