/*
 * Error consumer for cancelling a download that only logs the error message and leaves the action
 * button's state untouched.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$64 implements Consumer<Throwable> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$64(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void accept(Throwable error) throws Exception {
      Log.e("RunDetailViewModel", "onCancelDownload error " + error.getMessage());
   }
}
