/*
 * Turns the tracker mode setting into a display label and stores it in the view model's tracker
 * field. The label is looked up only while the activity reference still holds an activity, because
 * the strings are read from that activity. Otherwise the update is skipped.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.app.Activity;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.repositories.SettingsRepository;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$28 implements Consumer<Integer> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$28(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void accept(Integer trackerMode) throws Exception {
        Activity activity = this.viewModel.activityReference.get();
        if (activity != null) {
            String trackerModeString = null;
            // The GPS and DEBUG modes share the same label. An unknown mode matches no case, so
            // the label stays null and null is stored, which replaces any earlier text.
            switch (trackerMode.intValue()) {
                case SettingsRepository.TRACKER_MODE_GPS:
                    trackerModeString = activity.getString(R.string.gps_low);
                    break;
                case SettingsRepository.TRACKER_MODE_CONSTANT:
                    trackerModeString = activity.getString(R.string.gps_big_battery);
                    break;
                case SettingsRepository.TRACKER_MODE_STEP:
                    trackerModeString = activity.getString(R.string.gps_ultra);
                    break;
                case SettingsRepository.TRACKER_MODE_DEBUG:
                    trackerModeString = activity.getString(R.string.gps_low);
                    break;
            }
            this.viewModel.runTracker.set(trackerModeString);
        }
    }
}
