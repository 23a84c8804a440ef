package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Consumer;

/**
 * Success handler for a cancel-pending-download chain; the result value is ignored.
 */
class RunDetailViewModel$61 implements Consumer<Boolean> {
   final RunDetailViewModel this$0;

   RunDetailViewModel$61(RunDetailViewModel model) {
      this.this$0 = model;
   }

   /**
    * Re-enables the action button whatever the boolean result was.
    */
   public void accept(Boolean result) throws Exception {
      ((RaceActivityViewModel)this.this$0.activityViewModelReference.get()).actionButtonIsEnabled.set(true);
   }
}
