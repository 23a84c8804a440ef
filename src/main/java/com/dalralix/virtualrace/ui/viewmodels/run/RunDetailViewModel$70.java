/*
 * Completion action that re-enables the activity's action button when its stream completes.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Action;

class RunDetailViewModel$70 implements Action {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$70(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void run() throws Exception {
      this.viewModel.activityViewModelReference.get().actionButtonIsEnabled.set(true);
   }
}
