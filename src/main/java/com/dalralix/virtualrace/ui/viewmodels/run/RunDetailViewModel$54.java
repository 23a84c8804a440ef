/*
 * Reapplies the theme manager's current theme whenever a value arrives. The received dark flag is
 * ignored, so the theme manager alone decides the result.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$54 implements Consumer<Boolean> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$54(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Boolean isDark) throws Exception {
        viewModel.setTheme(viewModel.themeManager.getTheme());
    }
}
