/*
 * Completion action that re-enables the activity's action button once the stream it is attached to
 * finishes.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Action;

class RunDetailViewModel$59 implements Action {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$59(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void run() throws Exception {
      this.viewModel.activityViewModelReference.get().actionButtonIsEnabled.set(true);
   }
}
