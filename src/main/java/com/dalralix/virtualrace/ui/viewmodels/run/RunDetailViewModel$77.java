package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Predicate;

/**
 * Passes the boolean through as the filter result, dropping false values.
 */
class RunDetailViewModel$77 implements Predicate<Boolean> {
   final RunDetailViewModel this$0;

   RunDetailViewModel$77(RunDetailViewModel model) {
      this.this$0 = model;
   }

   public boolean test(Boolean result) throws Exception {
      return result.booleanValue();
   }
}
