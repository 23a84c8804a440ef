/*
 * Forwards a click to onDurationClicked on the most recently set RunDistanceItemViewModel, so one
 * listener object can be re-pointed instead of rebuilt.
 */
package com.dalralix.virtualrace.databinding;

public class SettingsRunDistanceItemviewBinding$OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceItemViewModel value;
        public SettingsRunDistanceItemviewBinding$OnClickListenerImpl setValue(com.dalralix.virtualrace.ui.viewmodels.setting.RunDistanceItemViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the caller clear the views' click
            // listeners rather than install one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDurationClicked(arg0); 
        }
    }
