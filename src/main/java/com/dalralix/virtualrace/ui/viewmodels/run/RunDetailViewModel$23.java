/*
 * Reacts to a loaded mission by publishing its download record and showing its distance as text. A
 * null mission, or one without a distance, clears the saved mission code and stops there.
 * Otherwise the download record is looked up by mission code, and a bare record with that
 * identifier is created when none exists. The record is pushed into the download processor, and
 * the distance is then formatted in miles or kilometres according to the imperial-units setting.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.data.models.entry.event.Mission;

import io.reactivex.functions.Consumer;

import java.util.Locale;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;

class RunDetailViewModel$23 implements Consumer<Mission> {
    final RunDetailViewModel viewModel;

    RunDetailViewModel$23(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void accept(Mission mission) throws Exception {
        if (mission == null || mission.getDistance() == null) {
            this.viewModel.settingsRepository.setMissionCode(null);
            return;
        }

        DocumentDownload download = this.viewModel.downloadRepository
                .getByDocumentIdentifierSync(mission.getCode());
        // A missing record is replaced by a fresh one, as in the run description handler.
        if (download == null) {
            download = new DocumentDownload();
            download.setDocumentIdentifier(mission.getCode());
        }
        // This becomes the processor's current value, which the mission-script step reads when it
        // marks the download as finished.
        this.viewModel.downloadBehaviorProcessor.onNext(download);

        String durationText = null;
        // The distance is taken as whole metres. For example, 5000 metres formats as "5.0"
        // followed by the lower-cased kilometres label, or as "3.1" with the miles label when
        // imperial units are set.
        DistanceSpan distance = new DistanceSpan(DistanceUnit.METERS, mission.getDistance().intValue());

        if (this.viewModel.settingsRepository.getShouldUseImperialUnits()) {
            durationText = String.format(Locale.getDefault(), "%.1f %s",
                    distance.getDistanceUnit().toMiles(distance.getValue()),
                    this.viewModel.context.getString(R.string.misc_miles).toLowerCase()
            );
        } else {
            durationText = String.format(Locale.getDefault(), "%.1f %s",
                    distance.getDistanceUnit().toKilometers(distance.getValue()),
                    this.viewModel.context.getString(R.string.misc_kilometers).toLowerCase()
            );
        }

        if (durationText != null) {
            this.viewModel.durationString.set(durationText);
        }

    }
}
