/*
 * Used ahead of ThemeConsumer so the theme is applied only when the screen reports itself visible;
 * the value is unboxed and only true passes.
 */
package com.dalralix.virtualrace.ui.viewmodels.downloads;

import io.reactivex.functions.Predicate;

/**
 * Filter out onVisibilityChanged(false)
 */
class VisibleFilter implements Predicate<Boolean> {

    final DownloadsViewModel viewModel;

    VisibleFilter(DownloadsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean test(Boolean aBoolean) throws Exception {
        return aBoolean == true;
    }
}
