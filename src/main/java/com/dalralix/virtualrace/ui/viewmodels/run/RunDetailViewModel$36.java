/*
 * Handles each loaded run description: it publishes a copy obtained through copyFromRealm and the
 * current theme, picks a mission, and stores that mission's code and distance in settings. It then
 * sets the action button and download state for that mission. The chosen mission is the last one
 * whose code matches the stored mission code, otherwise the first mission, otherwise none. For the
 * chosen mission, the download record is looked up by mission code, or a blank one is made. It is
 * checked by content state and then pushed to downloadBehaviorProcessor.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;
import com.dalralix.virtualrace.data.models.entry.event.Mission;
import com.dalralix.virtualrace.data.models.entry.event.RunDescription;
import com.dalralix.virtualrace.utils.TrueTimeManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Date;

import dalralix.com.runengine2.utils.DistanceSpan;
import dalralix.com.runengine2.utils.DistanceUnit;

class RunDetailViewModel$36 implements Consumer<RunDescription> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$36(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(RunDescription description) throws Exception {
        RunDescription runDescription = viewModel.runDescriptionRepository.copyFromRealm(description);
        viewModel.run.set(runDescription);
        viewModel.setTheme(viewModel.themeManager.getTheme());

        String missionCode = viewModel.settingsRepository.getMissionCode();
        Mission selectedMission = null;
        if (missionCode != null) {
            // the last mission matching the stored code wins
            for (Mission mission : runDescription.getMissions()) {
                if (missionCode.equals(mission.getCode())) {
                    selectedMission = mission;
                }
            }
        }

        // Example: if no code is stored, or the code matches none of three missions, the first
        // mission is used. An empty list leaves selectedMission null, and everything below is
        // skipped.
        int missionCount = runDescription.getMissions().size();
        if (selectedMission == null && missionCount > 0) {
            selectedMission = runDescription.getMissions().first();
        }

        // More than one mission turns the duration picker on and picks one label; zero or one
        // mission picks the other label.
        if (missionCount > 1) {
            viewModel.hasMultipleDurations.set(true);
            viewModel.durationSelectText.set(viewModel.context.getString(2131296410));
        } else {
            viewModel.hasMultipleDurations.set(false);
            viewModel.durationSelectText.set(viewModel.context.getString(2131296409));
        }

        if (selectedMission != null) {
            viewModel.settingsRepository.setMissionCode(selectedMission.getCode());
            // A null distance becomes a zero-meter span. intValue drops any fraction.
            int distance = selectedMission.getDistance() != null ? selectedMission.getDistance().intValue() : 0;
            DistanceSpan span = new DistanceSpan(DistanceUnit.METERS, distance);
            viewModel.settingsRepository.setRunDuration(span);

            // A missing record is replaced by a new one that holds only the mission code, so the
            // processor below still gets a value.
            DocumentDownload download = viewModel.downloadRepository.getByDocumentIdentifierSync(selectedMission.getCode());
            if (download == null) {
                download = new DocumentDownload();
                download.setDocumentIdentifier(selectedMission.getCode());
            }

            // The button and download updates only happen while the activity view model is still
            // referenced. Otherwise nothing is pushed to downloadBehaviorProcessor.
            RaceActivityViewModel activityViewModel = viewModel.activityViewModelReference.get();
            if (activityViewModel != null) {
                int contentState = download.getContentState();
                activityViewModel.actionButtonIsEnabled.set(true);
                switch (contentState) {
                    case DocumentDownload.DOWNLOADED: {
                        Date trueTime = TrueTimeManager.getTrueTimeIfAltered();
                        if (viewModel.eventStartDate != null) {
                            // The button stays disabled until the true time reaches the start.
                            // With a 10:00 start, 09:59 gives disabled and 10:00 gives enabled.
                            activityViewModel.actionButtonIsEnabled.set(!trueTime.before(viewModel.eventStartDate));
                        }
                        break;
                    }
                    case DocumentDownload.ERROR:
                        viewModel.showAlertDownloadFailed();
                        // onErrorReturnItem turns a failure to clear the record into a false item,
                        // so this fire-and-forget subscription does not end in an error.
                        viewModel.addSubscription(viewModel.downloadRepository.clearDownload(selectedMission.getCode())
                                .subscribeOn(AndroidSchedulers.mainThread()).onErrorReturnItem(false).subscribe());
                        break;
                    default:
                        break;
                }
                viewModel.downloadBehaviorProcessor.onNext(download);
            }
        }
    }
}
