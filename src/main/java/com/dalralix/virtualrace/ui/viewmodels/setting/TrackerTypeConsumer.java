/*
 * Copies each tracker mode emitted by the settings repository into the view model's trackerType
 * field for binding.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import io.reactivex.functions.Consumer;

class TrackerTypeConsumer implements Consumer<Integer>{
    private final TrackerSettingsViewModel viewModel;
    TrackerTypeConsumer(TrackerSettingsViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Integer type) throws Exception {
        viewModel.trackerType.set(type);
    }
}
