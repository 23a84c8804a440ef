/*
 * Applies the tracker settings theme through setTheme whenever a visibility value passes the
 * filter; the value itself is not read.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import io.reactivex.functions.Consumer;

class ThemeConsumer implements Consumer<Boolean>{
    private final TrackerSettingsViewModel viewModel;
    ThemeConsumer(TrackerSettingsViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Boolean visible) throws Exception {
        viewModel.setTheme();
    }
}
