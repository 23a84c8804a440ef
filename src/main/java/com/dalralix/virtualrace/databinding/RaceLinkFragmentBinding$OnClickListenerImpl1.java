/*
 * Click listener that calls onLogoutClicked on the RaceLinkViewModel it holds; setValue swaps that
 * model and returns null for a null one, so callers attach no listener.
 */
package com.dalralix.virtualrace.databinding;

import android.view.View;

import com.dalralix.virtualrace.ui.viewmodels.RaceLinkViewModel;

public class RaceLinkFragmentBinding$OnClickListenerImpl1 implements View.OnClickListener {
    private RaceLinkViewModel value;
    public RaceLinkFragmentBinding$OnClickListenerImpl1 setValue(RaceLinkViewModel value) {
        this.value = value;
        // The binding passes this result straight to setOnClickListener, so a null model removes
        // the listener from the view.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
        this.value.onLogoutClicked(view);
    }
}
