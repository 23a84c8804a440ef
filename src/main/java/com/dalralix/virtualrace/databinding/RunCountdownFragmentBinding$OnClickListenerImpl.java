/*
 * Click listener that calls onBackgroundClicked on the RunCountdownViewModel it holds; setValue
 * swaps that model and returns null for a null one, so no listener is attached.
 */
package com.dalralix.virtualrace.databinding;

import android.view.View;

import com.dalralix.virtualrace.ui.viewmodels.run.RunCountdownViewModel;

public class RunCountdownFragmentBinding$OnClickListenerImpl implements View.OnClickListener {
    private RunCountdownViewModel value;
    public RunCountdownFragmentBinding$OnClickListenerImpl setValue(RunCountdownViewModel value) {
        this.value = value;
        // The binding passes this result straight to setOnClickListener, so a null model removes
        // the background's listener.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
        this.value.onBackgroundClicked(view);
    }
}
