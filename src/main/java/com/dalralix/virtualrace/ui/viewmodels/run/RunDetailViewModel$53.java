/*
 * Acts on the music alert answer. POSITIVE re-enables the action button, emits false on
 * musicAlertSubject and opens music mode through onMusicModeClicked(null). NEUTRAL first turns off
 * future music alerts in settings, then emits true, as NEGATIVE and DISMISSED do.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.ui.dialogs.AlertDialogManager;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$53 implements Consumer<AlertDialogManager.DialogResult> {

    final RunDetailViewModel viewModel;

    RunDetailViewModel$53(RunDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(AlertDialogManager.DialogResult result) throws Exception {
        // Any other result value falls to the default branch and changes nothing.
        switch (result) {
            case POSITIVE: {
                    RaceActivityViewModel activityViewModel = viewModel.activityViewModelReference.get();
                    activityViewModel.actionButtonIsEnabled.set(true);
                    viewModel.musicAlertSubject.onNext(false);
                    viewModel.onMusicModeClicked(null);
            }
            break;
            case NEUTRAL: {
                viewModel.settingsRepository.setCanShowMusicAlert(false);
            }
            // falls through
            case NEGATIVE:
            case DISMISSED: {
                viewModel.musicAlertSubject.onNext(true);
            }
            break;
            default:
                break;
        }
    }
}
