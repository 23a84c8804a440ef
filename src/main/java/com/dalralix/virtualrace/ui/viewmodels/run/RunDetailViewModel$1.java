package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Consumer;

// Hides the download bar of the activity
class RunDetailViewModel$1
  implements Consumer<Boolean>
{
  /**
   * Held strongly; the activity view model is read through its weak reference on each call.
   */
  final RunDetailViewModel viewModel;

  RunDetailViewModel$1(RunDetailViewModel paramRunDetailViewModel) {
    viewModel = paramRunDetailViewModel;
  }
  
  @Override
  public void accept(Boolean paramBoolean)
    throws Exception
  {
    RaceActivityViewModel localRaceActivityViewModel = viewModel.activityViewModelReference.get();
    if (localRaceActivityViewModel != null) {
      // Only applied when the activity view model is still alive.
      localRaceActivityViewModel.downloadIsHidden.set(Boolean.valueOf(true));
    }
  }
}
