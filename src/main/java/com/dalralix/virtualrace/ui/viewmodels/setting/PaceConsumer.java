/*
 * Receives the constant-speed setting as a distance and time pair and mirrors it into the view
 * model's pace fields. Both spans are stored on the view model before any field is set, because
 * the callbacks fired by those sets read them. The pace unit text and the minutes and seconds
 * texts are then each set only when the shown text differs. This keeps the change callbacks from
 * sending an unchanged value back to the settings repository.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import android.support.v4.util.Pair;

import io.reactivex.functions.Consumer;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;
import dalralix.com.runengine2.utils.TimeSpan;

class PaceConsumer implements Consumer<Pair<DistanceSpan, TimeSpan>> {
    private final TrackerSettingsViewModel viewModel;
    PaceConsumer(TrackerSettingsViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Pair<DistanceSpan, TimeSpan> response) throws Exception {
        this.viewModel.distanceSpan = response.first;
        this.viewModel.timeSpan = response.second;
        String unit;
        if (this.viewModel.distanceSpan.getDistanceUnit() == DistanceUnit.MILES) {
            unit = this.viewModel.paceUnitsStrings[1];
        } else {
            unit = this.viewModel.paceUnitsStrings[0];
        }
        if (!unit.equalsIgnoreCase(this.viewModel.paceUnits.get())) {
            this.viewModel.paceUnits.set(unit);
        }

        // For a 337 second pace, minutes is 5 and the 37 second remainder is divided by 5 in long
        // arithmetic to give 7. Seconds then becomes 35, so the value is cut down rather than
        // rounded to the nearest step.
        long minutes = this.viewModel.timeSpan.getTimeUnit().toMinutes(this.viewModel.timeSpan.getValue());
        // seconds part, in steps of five
        long seconds = Math.round(((this.viewModel.timeSpan.getTimeUnit().toSeconds(this.viewModel.timeSpan.getValue()) - (60 * minutes)) / 5)) * 5;

        String minutesStr = minutes + "";
        String secondsStr = seconds + "";
        if (!minutesStr.equalsIgnoreCase(this.viewModel.paceMinutes.get())) {
            this.viewModel.paceMinutes.set(minutesStr);
        }

        if (!secondsStr.equalsIgnoreCase(this.viewModel.paceSeconds.get())) {
            this.viewModel.paceSeconds.set(secondsStr);
        }
    }
}
