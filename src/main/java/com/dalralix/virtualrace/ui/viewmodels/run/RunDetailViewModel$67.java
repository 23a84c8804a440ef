/*
 * Function that discards its Boolean input and switches to the view model's download behavior
 * processor, so downstream then receives whatever that processor emits.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import com.dalralix.virtualrace.data.models.entry.event.DocumentDownload;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

class RunDetailViewModel$67 implements Function<Boolean, Publisher<DocumentDownload>> {
   final RunDetailViewModel viewModel;

   RunDetailViewModel$67(RunDetailViewModel viewModel) {
      this.viewModel = viewModel;
   }

   public Publisher<DocumentDownload> apply(Boolean result) throws Exception {
      return this.viewModel.downloadBehaviorProcessor;
   }
}
