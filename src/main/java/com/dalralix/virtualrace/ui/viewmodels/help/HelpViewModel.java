/*
 * Backs the help screen by exposing the help document's asset path for the view and keeping the
 * toolbar themed with the help title, an up button and a collapsed bar. The theme is set when
 * setActivity is called and again each time the visibility stream reports true, through the
 * subscription that getSubscriptions returns.
 */
package com.dalralix.virtualrace.ui.viewmodels.help;

import android.databinding.ObservableField;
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

public class HelpViewModel extends BaseFragmentViewModel {
    private static String TAG = HelpViewModel.class.getSimpleName();
    private ThemeManager mThemeManager;
    private WeakReference<MainActivity> mActivityReference = null;
    /**
     * Points at help.md in the app's assets folder; because it is an ObservableField, assigning a
     * new value notifies any bound view.
     */
    public ObservableField<String> fileUrl = new ObservableField<>("file:///android_asset/help.md");

    @Inject
    public HelpViewModel(@NonNull ThemeManager themeManager) {
        mThemeManager = themeManager;
    }

    public void setActivity(MainActivity activity) {
        mActivityReference = new WeakReference<>(activity);
        // Applies the theme right away, so the title is correct before any visibility event
        // arrives.
        setTheme();
    }

    @Override
    public Disposable[] getSubscriptions() {
        // Every call subscribes again, so calling this twice leaves two live subscriptions that
        // each set the theme.
        return new Disposable[]{
                loadTheme()
        };
    }

    // Re-applies the theme whenever the fragment becomes visible
    private Disposable loadTheme() {
        // Only true values pass, so hiding the fragment leaves the current theme untouched.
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
                .setTitle(R.string.help_button)
                .setShowUpButton(true)
                .setIsCollapsed(true)
                .build();

        mThemeManager.setTheme(theme);
    }
}
