/*
 * Click listener that passes each click, with the clicked view, to the held RunDetailViewModel's
 * onMusicModeClicked.
 */
package com.dalralix.virtualrace.databinding;

import android.view.View;

import com.dalralix.virtualrace.ui.viewmodels.run.RunDetailViewModel;

public class RunDetailFragmentBinding$OnClickListenerImpl2
    implements View.OnClickListener {
    private RunDetailViewModel viewModel;

    /**
     * Returns null for a null view model, so the binding sets no listener at all instead of this
     * one.
     */
    public RunDetailFragmentBinding$OnClickListenerImpl2 setValue(RunDetailViewModel value) {
        this.viewModel = value;
        return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
        this.viewModel.onMusicModeClicked(view);
    }
}
