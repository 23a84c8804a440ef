package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Action;

class RunDetailViewModel$70 implements Action {
   final RunDetailViewModel this$0;

   RunDetailViewModel$70(RunDetailViewModel model) {
      this.this$0 = model;
   }

   /**
    * Re-enables the action button when the stream completes.
    */
   public void run() throws Exception {
      ((RaceActivityViewModel)this.this$0.activityViewModelReference.get()).actionButtonIsEnabled.set(true);
   }
}
