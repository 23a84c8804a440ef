/*
 * Success consumer that re-enables the activity's action button; the Boolean it receives is
 * ignored, so true and false have the same effect.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Consumer;

class RunDetailViewModel$61 implements Consumer<Boolean> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$61(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void accept(Boolean result) throws Exception {
      this.viewModel.activityViewModelReference.get().actionButtonIsEnabled.set(true);
   }
}
