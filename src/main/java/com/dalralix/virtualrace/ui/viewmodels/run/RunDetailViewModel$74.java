/*
 * Predicate that passes a new weight only when it differs from the stored weight by more than 0.1
 * in default units.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Predicate;

import dalralix.com.runengine2.utils.WeightSpan;

class RunDetailViewModel$74 implements Predicate<WeightSpan> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$74(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public boolean test(WeightSpan weight) throws Exception {
      double difference = Math.abs(this.viewModel.settingsRepository.getWeight().getValueDefaultUnits() - weight.getValueDefaultUnits());
      // For a stored 70.0, a reading of 70.05 is dropped and 70.3 passes.
      return difference > 0.1D;
   }
}
