/*
 * Lets through only true visibility values for the theme stream; a null Boolean would fail when it
 * is unboxed.
 */
package com.dalralix.virtualrace.ui.viewmodels.setting;

import io.reactivex.functions.Predicate;

class VisibilityFilter implements Predicate<Boolean>{
    private final TrackerSettingsViewModel viewModel;

    VisibilityFilter(TrackerSettingsViewModel viewModel){
        this.viewModel = viewModel;
    }

    @Override
    public boolean test(Boolean isVisible) throws Exception {
        return isVisible;
    }
}
