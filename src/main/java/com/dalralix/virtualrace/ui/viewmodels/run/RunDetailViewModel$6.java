package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Action;

class RunDetailViewModel$6 implements Action {
   final RunDetailViewModel this$0;

   RunDetailViewModel$6(RunDetailViewModel model) {
      this.this$0 = model;
   }

   /**
    * Refreshes the event window text when the upstream completes.
    */
   public void run() throws Exception {
      this.this$0.setEventWindowText();
   }
}
