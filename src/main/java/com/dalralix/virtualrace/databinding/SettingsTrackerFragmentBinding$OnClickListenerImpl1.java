/*
 * Forwards clicks to the bound view model's onConstantClicked. One cached instance is retargeted
 * through setValue.
 */
package com.dalralix.virtualrace.databinding;

import android.view.View;

import com.dalralix.virtualrace.ui.viewmodels.setting.TrackerSettingsViewModel;

public class SettingsTrackerFragmentBinding$OnClickListenerImpl1 implements View.OnClickListener {
    private TrackerSettingsViewModel value;

    public SettingsTrackerFragmentBinding$OnClickListenerImpl1 setValue(TrackerSettingsViewModel value) {
        this.value = value;
        // A null model yields null, so the views get no click listener at all.
        return value == null ? null : this;
    }

    public void onClick(View view) {
        this.value.onConstantClicked(view);
    }
}
