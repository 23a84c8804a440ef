/*
 * Forwards clicks to the bound view model's onGpsClicked. The binding reuses this instance and
 * repoints it with setValue.
 */
package com.dalralix.virtualrace.databinding;

import android.view.View;

import com.dalralix.virtualrace.ui.viewmodels.setting.TrackerSettingsViewModel;

public class SettingsTrackerFragmentBinding$OnClickListenerImpl2 implements View.OnClickListener {
    private TrackerSettingsViewModel value;

    public SettingsTrackerFragmentBinding$OnClickListenerImpl2 setValue(TrackerSettingsViewModel value) {
        this.value = value;
        // Giving null returns null, which leaves the target views without a listener.
        return value == null ? null : this;
    }

    public void onClick(View view) {
        this.value.onGpsClicked(view);
    }
}
