package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Consumer;

import dalralix.com.runengine2.utils.WeightSpan;

/**
 * Stores a weight read from Google Fit in the settings repository.
 */
class RunDetailViewModel$72 implements Consumer<WeightSpan> {
   final RunDetailViewModel this$0;

   RunDetailViewModel$72(RunDetailViewModel model) {
      this.this$0 = model;
   }

   public void accept(WeightSpan weight) throws Exception {
      this.this$0.settingsRepository.setWeight(weight);
   }
}
