/*
 * Forwards a click to onStopClicked on the held RunActiveViewModel. setValue stores the model and
 * returns this, or null for a null model, so the button's listener is cleared.
 */
package com.dalralix.virtualrace.databinding;

public class RunActiveFragmentBinding$OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.run.RunActiveViewModel value;
        public RunActiveFragmentBinding$OnClickListenerImpl setValue(com.dalralix.virtualrace.ui.viewmodels.run.RunActiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onStopClicked(view); 
        }
}
