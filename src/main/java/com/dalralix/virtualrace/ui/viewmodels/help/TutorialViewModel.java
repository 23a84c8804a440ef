/*
 * Keeps the toolbar themed for the tutorials screen with the tutorials title, an up button and a
 * collapsed bar. The theme is applied once in setActivity and again each time the visibility
 * stream emits true, through the subscription returned by getSubscriptions; the screen exposes no
 * other state.
 */
package com.dalralix.virtualrace.ui.viewmodels.help;

import android.support.annotation.NonNull;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class TutorialViewModel extends BaseFragmentViewModel {
    private static String TAG = TutorialViewModel.class.getSimpleName();
    private ThemeManager mThemeManager;
    private WeakReference<MainActivity> mActivityReference = null;

    @Inject
    public TutorialViewModel(@NonNull ThemeManager themeManager) {
        mThemeManager = themeManager;
    }

    public void setActivity(MainActivity activity) {
        mActivityReference = new WeakReference<>(activity);
        // Applying the theme here shows the right title at once, before the first visibility
        // event.
        setTheme();
    }

    @Override
    public Disposable[] getSubscriptions() {
        // Each call creates a new subscription, so repeated calls stack up subscriptions that all
        // set the theme.
        return new Disposable[]{
            loadTheme()
        };
    }

    // Re-applies the theme whenever the fragment becomes visible
    private Disposable loadTheme() {
        // Passes only true values, so becoming hidden does not touch the theme.
        return mVisibilityChangedProcessor.filter(new Predicate<Boolean>() {
            @Override
            public boolean test(Boolean visible) throws Exception {
                return visible;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean visible) throws Exception {
                setTheme();
            }
        });
    }

    final void setTheme() {
        Theme theme = mThemeManager.builder()
                .setTitle(R.string.tutorials_button)
                .setShowUpButton(true)
                .setIsCollapsed(true)
                .build();

        mThemeManager.setTheme(theme);
    }
}
