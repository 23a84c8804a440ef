package com.dalralix.virtualrace.ui.viewmodels.run;

import android.os.Bundle;

import com.dalralix.virtualrace.run.ActiveRunService;

import io.reactivex.functions.Consumer;

/**
 * Once the run service is bound, either shows the countdown or starts the run immediately.
 */
class RunDetailViewModel$68 implements Consumer<ActiveRunService> {
   final RunDetailViewModel this$0;

   RunDetailViewModel$68(RunDetailViewModel model) {
      this.this$0 = model;
   }

   public void accept(ActiveRunService service) throws Exception {
      Bundle bundle = new Bundle();
      // With a countdown of zero or less the run starts here and navigation skips the countdown.
      if(this.this$0.settingsRepository.getCountdownNumber() > 0) {
         this.this$0.navigator.goToCountdown(bundle);
      } else {
         service.startRun();
         this.this$0.navigator.goToActiveRun(bundle);
      }

   }
}
