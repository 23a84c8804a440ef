package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Predicate;

/**
 * Continues only when Google Fit is connected; the incoming value is ignored.
 */
class RunDetailViewModel$76 implements Predicate<Boolean> {
   final RunDetailViewModel this$0;

   RunDetailViewModel$76(RunDetailViewModel model) {
      this.this$0 = model;
   }

   public boolean test(Boolean result) throws Exception {
      return this.this$0.settingsRepository.isGoogleFitConnected();
   }
}
