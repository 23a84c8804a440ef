package com.dalralix.virtualrace.ui.viewmodels.run;

import android.app.Activity;

import com.dalralix.virtualrace.R;

import io.reactivex.functions.Consumer;

/**
 * Sets fixed music labels for modes 1 and 3; other modes leave the label unchanged.
 */
class RunDetailViewModel$35 implements Consumer<Integer> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$35(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void accept(Integer musicMode) throws Exception {
        Activity activity = this.viewModel.activityReference.get();
        if (activity != null) {
            switch (musicMode.intValue()) {
                case 1:
                    this.viewModel.runMusic.set(activity.getString(R.string.music_free));
                    return;
                case 3:
                    this.viewModel.runMusic.set(activity.getString(R.string.press_play));
                    return;
                default:
                    return;
            }
        }
    }
}
