/*
 * Consumer that saves each weight it receives into the settings repository, overwriting the stored
 * value, so later run configurations read the new weight.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Consumer;

import dalralix.com.runengine2.utils.WeightSpan;

class RunDetailViewModel$72 implements Consumer<WeightSpan> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$72(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void accept(WeightSpan weight) throws Exception {
      this.viewModel.settingsRepository.setWeight(weight);
   }
}
