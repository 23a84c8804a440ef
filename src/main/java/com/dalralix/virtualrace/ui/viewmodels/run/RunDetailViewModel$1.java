/*
 * Consumer subscribed in setActivity after a filter on visibility changes. It reads the activity
 * view model through a weak reference, so it does nothing once that has been collected.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Consumer;

// Hides the download bar of the activity
class RunDetailViewModel$1
  implements Consumer<Boolean>
{
  final RunDetailViewModel viewModel;

  RunDetailViewModel$1(RunDetailViewModel viewModel) {
    this.viewModel = viewModel;
  }
  
  @Override
  public void accept(Boolean paramBoolean)
    throws Exception
  {
    RaceActivityViewModel activityViewModel = viewModel.activityViewModelReference.get();
    if (activityViewModel != null) {
      activityViewModel.downloadIsHidden.set(true);
    }
  }
}
