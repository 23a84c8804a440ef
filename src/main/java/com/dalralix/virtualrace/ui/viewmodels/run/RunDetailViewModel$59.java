package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Action;

class RunDetailViewModel$59 implements Action {
   final RunDetailViewModel this$0;

   RunDetailViewModel$59(RunDetailViewModel model) {
      this.this$0 = model;
   }

   /**
    * Re-enables the action button once the stream completes, undoing the disable done on
    * subscribe.
    */
   public void run() throws Exception {
      ((RaceActivityViewModel)this.this$0.activityViewModelReference.get()).actionButtonIsEnabled.set(true);
   }
}
