/*
 * Predicate that ignores its input and passes only while the settings report Google Fit as
 * connected, checking again for every item.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.functions.Predicate;

class RunDetailViewModel$76 implements Predicate<Boolean> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$76(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public boolean test(Boolean result) throws Exception {
      return this.viewModel.settingsRepository.isGoogleFitConnected();
   }
}
