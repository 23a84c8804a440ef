/*
 * Subscription hook that disables the activity's action button as soon as a subscriber attaches,
 * so the button stays off while the subscribed work is running.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

class RunDetailViewModel$60 implements Consumer<Subscription> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$60(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public void accept(@NonNull Subscription subscription) throws Exception {
      this.viewModel.activityViewModelReference.get().actionButtonIsEnabled.set(false);
   }
}
