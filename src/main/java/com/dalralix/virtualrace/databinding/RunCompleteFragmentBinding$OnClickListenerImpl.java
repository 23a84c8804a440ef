/*
 * Wraps a RunCompleteViewModel as a View.OnClickListener, so each click and the clicked view are
 * passed to the model's onAnonymousRunClicked.
 */
package com.dalralix.virtualrace.databinding;

import com.dalralix.virtualrace.ui.viewmodels.run.RunCompleteViewModel;

public class RunCompleteFragmentBinding$OnClickListenerImpl implements android.view.View.OnClickListener{
        private RunCompleteViewModel value;
        public RunCompleteFragmentBinding$OnClickListenerImpl setValue(RunCompleteViewModel value) {
            this.value = value;
            // A null model returns null, so the caller gets no listener rather than one without a
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAnonymousRunClicked(arg0); 
        }
    }
