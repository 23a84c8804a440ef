/*
 * Observable source that starts and binds the active run service, handing the emitter to an
 * ObservableServiceConnection that it stores on the view model.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalralix.virtualrace.run.ActiveRunService;
import com.dalralix.virtualrace.run.ObservableServiceConnection;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

class RunDetailViewModel$7 implements ObservableOnSubscribe<ActiveRunService> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$7(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void subscribe(ObservableEmitter<ActiveRunService> emitter) throws Exception {
      Activity activity = this.viewModel.activityReference.get();
      // Without an activity, or when a connection already exists, nothing happens and the emitter
      // is left untouched, so a repeated subscription does not bind the service a second time.
      if(activity != null && this.viewModel.serviceConnection == null) {
         Intent intent = new Intent(activity, ActiveRunService.class);
         // Starting the service before binding makes it a started service, so its life is not tied
         // only to this binding.
         activity.startService(intent);
         this.viewModel.serviceConnection = new ObservableServiceConnection(activity, emitter);
         activity.bindService(intent, this.viewModel.serviceConnection, Context.BIND_AUTO_CREATE);
      }

   }
}
