/*
 * Action that, when run, asks the view model to refresh its event window text; it keeps no state
 * of its own beyond the view model.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Action;

class RunDetailViewModel$6 implements Action {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$6(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void run() throws Exception {
      this.viewModel.setEventWindowText();
   }
}
