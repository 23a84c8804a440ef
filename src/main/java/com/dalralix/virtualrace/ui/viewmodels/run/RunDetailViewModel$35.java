/*
 * Sets the music label for the two modes that need no playlist. MUSIC_MODE_NONE shows the
 * free-music text, and MUSIC_MODE_EXTERNAL shows the press-play text. Any other mode, such as
 * MUSIC_MODE_INTERNAL, leaves the label untouched, and so does an empty activity reference.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.app.Activity;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$35 implements Consumer<Integer> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$35(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void accept(Integer musicMode) throws Exception {
        Activity activity = this.viewModel.activityReference.get();
        if (activity != null) {
            switch (musicMode.intValue()) {
                case SettingsRepository.MUSIC_MODE_NONE:
                    this.viewModel.runMusic.set(activity.getString(R.string.music_free));
                    return;
                case SettingsRepository.MUSIC_MODE_EXTERNAL:
                    this.viewModel.runMusic.set(activity.getString(R.string.press_play));
                    return;
                default:
                    return;
            }
        }
    }
}
