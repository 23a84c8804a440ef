/*
 * Consumer that runs with the bound run service and opens the next screen from the countdown
 * setting.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.os.Bundle;

import com.dalralix.virtualrace.run.ActiveRunService;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$68 implements Consumer<ActiveRunService> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$68(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void accept(ActiveRunService service) throws Exception {
      Bundle bundle = new Bundle();
      // With a count above zero the countdown screen opens and the run is not started here. With
      // zero or less the service starts the run at once and the active run screen opens.
      if(this.viewModel.settingsRepository.getCountdownNumber() > 0) {
         this.viewModel.navigator.goToCountdown(bundle);
      } else {
         service.startRun();
         this.viewModel.navigator.goToActiveRun(bundle);
      }

   }
}
