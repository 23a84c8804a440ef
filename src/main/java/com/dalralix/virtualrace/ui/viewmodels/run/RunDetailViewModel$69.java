/*
 * Error consumer for starting a run: it logs every error with its trace, and only a
 * NoLocationPermissionException also triggers the view model's hasGPSPermission call.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import com.dalralix.virtualrace.exception.NoLocationPermissionException;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$69 implements Consumer<Throwable> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$69(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void accept(Throwable error) throws Exception {
      Log.e("RunDetailViewModel", "startRunDisposable error:", error);
      if(error instanceof NoLocationPermissionException) {
         this.viewModel.hasGPSPermission();
      }

   }
}
