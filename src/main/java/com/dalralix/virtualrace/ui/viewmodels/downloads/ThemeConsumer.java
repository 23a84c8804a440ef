/*
 * Applies the downloads screen's theme whenever a visibility event reaches it: a titled, collapsed
 * theme without an up button, built and set through the view model's shared ThemeManager.
 */
package com.dalralix.virtualrace.ui.viewmodels.downloads;

import com.dalralix.virtualrace.ui.themes.Theme;

import io.reactivex.functions.Consumer;

class ThemeConsumer implements Consumer<Boolean> {

    final DownloadsViewModel viewModel;

    ThemeConsumer(DownloadsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        final Theme theme = viewModel.mThemeManager.builder().setTitle(2131296325).setShowUpButton(false).setIsCollapsed(true).build();
        viewModel.mThemeManager.setTheme(theme);
    }
}
