package com.dalralix.virtualrace.ui.viewmodels.run;

import android.util.Log;

import com.dalralix.virtualrace.exception.NoLocationPermissionException;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$69 implements Consumer<Throwable> {
   final RunDetailViewModel this$0;

   RunDetailViewModel$69(RunDetailViewModel model) {
      this.this$0 = model;
   }

   /**
    * Error handler for starting a run; a missing location permission triggers the GPS permission
    * check.
    */
   public void accept(Throwable error) throws Exception {
      Log.e("RunDetailViewModel", "startRunDisposable error:", error);
      if(error instanceof NoLocationPermissionException) {
         this.this$0.hasGPSPermission();
      }

   }
}
