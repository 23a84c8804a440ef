/*
 * Error consumer for the weight update from Fit that only logs the message and leaves the stored
 * weight as it was.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$73 implements Consumer<Throwable> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$73(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void accept(Throwable error) throws Exception {
      Log.e("RunDetailViewModel", "error updating weight from Fit: " + error.getMessage());
   }
}
