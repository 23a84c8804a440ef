/*
 * Function that ignores its Boolean input and asks the lazily provided Google Fit manager for the
 * most recent weight; as a Maybe, this may emit one weight or complete without one.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import dalralix.com.runengine2.utils.WeightSpan;

class RunDetailViewModel$75 implements Function<Boolean, MaybeSource<WeightSpan>> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$75(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public MaybeSource<WeightSpan> apply(Boolean result) throws Exception {
      return this.viewModel.googleFitManagerLazy.get().getMostRecentWeight();
   }
}
