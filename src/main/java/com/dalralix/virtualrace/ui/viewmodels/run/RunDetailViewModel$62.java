/*
 * Error consumer for cancelling a pending download: it logs the message and prints the stack
 * trace, then re-enables the action button so a failure does not leave it disabled.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$62 implements Consumer<Throwable> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$62(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void accept(Throwable error) throws Exception {
      Log.e("RunDetailViewModel", "onCancelPendingDownload error " + error.getMessage());
      error.printStackTrace();
      this.viewModel.activityViewModelReference.get().actionButtonIsEnabled.set(true);
   }
}
