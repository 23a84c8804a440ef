/*
 * Forwards a click to onEmailClicked on the most recently set SupportViewModel, so one listener
 * object can be re-pointed instead of rebuilt.
 */
package com.dalralix.virtualrace.databinding;

public class SupportFragmentBinding$OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.help.SupportViewModel value;
        public SupportFragmentBinding$OnClickListenerImpl setValue(com.dalralix.virtualrace.ui.viewmodels.help.SupportViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the caller clear the email view's click
            // listener instead of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEmailClicked(arg0); 
        }
    }
