/*
 * Receives the stored stride length and splits it into the unit choice, the value ranges, the unit
 * labels, and the whole and fractional parts held by the view model. Meters are shown as whole
 * meters plus centimetres, and any other unit is shown as feet plus inches. The span is assigned
 * to the view model before any field is set, because the steps callbacks fired by those sets read
 * strideLength. Each text field is set only when its text differs, so unchanged values do not
 * trigger a write back to the repository.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import com.dalralix.virtualrace.R;

import io.reactivex.functions.Consumer;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;

class StrideLengthConsumer implements Consumer<DistanceSpan>{
    private final TrackerSettingsViewModel viewModel;
    StrideLengthConsumer(TrackerSettingsViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public void accept(DistanceSpan distanceSpan) throws Exception {
        viewModel.strideLength = distanceSpan;
        String[] units = this.viewModel.context.getResources().getStringArray(R.array.stride_length_units);
        int major;
        int minor;
        // Index 1 of the stride unit labels goes with meters and index 0 with feet. This is the
        // same pairing onStepsUnitsChanged uses when it converts back.
        if (distanceSpan.getDistanceUnit() == DistanceUnit.METERS) {
            if (!units[1].equalsIgnoreCase(this.viewModel.stepsUnits.get())) {
                this.viewModel.stepsUnits.set(units[1]);
            }

            this.viewModel.stepsMajorValues.set(this.viewModel.context.getResources().getStringArray(R.array.step_major_meters_ranges));
            this.viewModel.stepsMinorValues.set(this.viewModel.context.getResources().getStringArray(R.array.step_minor_meters_ranges));

            this.viewModel.stepMajorUnits.set(this.viewModel.context.getString(R.string.unit_meters));
            this.viewModel.stepMinorUnits.set(this.viewModel.context.getString(R.string.unit_centimeters));
            major = (int) distanceSpan.getDistanceUnit().toMeters(distanceSpan.getValue());
            // The centimetre part is cut down and then raised to the next even number, so 1.25 m
            // gives major 1 and minor 26.
            minor = (int) Math.floor((distanceSpan.getValue() - major) * 100);
            if (minor % 2 != 0) {
                minor += 1;
            }
        } else {
            if (!units[0].equalsIgnoreCase(this.viewModel.stepsUnits.get())) {
                this.viewModel.stepsUnits.set(units[0]);
            }

            this.viewModel.stepsMajorValues.set(this.viewModel.context.getResources().getStringArray(R.array.step_major_ranges));
            this.viewModel.stepsMinorValues.set(this.viewModel.context.getResources().getStringArray(R.array.step_minor_ranges));
            this.viewModel.stepMajorUnits.set(this.viewModel.context.getString(R.string.unit_feet));
            this.viewModel.stepMinorUnits.set(this.viewModel.context.getString(R.string.unit_inches));

            major = (int) distanceSpan.getDistanceUnit().toFeet(distanceSpan.getValue());
            // The fraction is turned into whole inches, rounded down. For example, 2.5 ft gives
            // major 2 and minor 6. The tolerance keeps 2 ft 5 in (2.41666...) from giving 4.
            minor = (int) Math.floor((distanceSpan.getValue() - major) * 12 + 0.001);
        }

        String majorStr = major + "";
        if (!majorStr.equalsIgnoreCase(this.viewModel.stepsMajor.get())) {
            this.viewModel.stepsMajor.set(majorStr);
        }

        String minorStr = minor + "";
        if (!minorStr.equalsIgnoreCase(this.viewModel.stepsMinor.get())) {
            this.viewModel.stepsMinor.set(minorStr);
        }
    }
}
