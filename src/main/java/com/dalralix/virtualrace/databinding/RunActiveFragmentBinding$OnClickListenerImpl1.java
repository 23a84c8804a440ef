/*
 * Forwards a click to onDecreaseVolume on the held RunActiveViewModel. setValue stores the model
 * and returns this, or null for a null model, so the button's listener is cleared.
 */
package com.dalralix.virtualrace.databinding;

public class RunActiveFragmentBinding$OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.run.RunActiveViewModel value;
        public RunActiveFragmentBinding$OnClickListenerImpl1 setValue(com.dalralix.virtualrace.ui.viewmodels.run.RunActiveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDecreaseVolume(view); 
        }
}
