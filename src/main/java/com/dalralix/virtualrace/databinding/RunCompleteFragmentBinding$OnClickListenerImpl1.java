/*
 * Wraps a RunCompleteViewModel as a View.OnClickListener, so each click and the clicked view are
 * passed to the model's onShareClicked.
 */
package com.dalralix.virtualrace.databinding;

import com.dalralix.virtualrace.ui.viewmodels.run.RunCompleteViewModel;

public class RunCompleteFragmentBinding$OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RunCompleteViewModel value;
        public RunCompleteFragmentBinding$OnClickListenerImpl1 setValue(RunCompleteViewModel value) {
            this.value = value;
            // A null model returns null, so the caller gets no listener rather than one without a
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClicked(arg0); 
        }
    }
