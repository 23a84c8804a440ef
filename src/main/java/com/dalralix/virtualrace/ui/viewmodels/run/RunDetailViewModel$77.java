/*
 * Predicate that passes true values and drops false ones, so only positive results continue down
 * the stream.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Predicate;

class RunDetailViewModel$77 implements Predicate<Boolean> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$77(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public boolean test(Boolean result) throws Exception {
      return result.booleanValue();
   }
}
