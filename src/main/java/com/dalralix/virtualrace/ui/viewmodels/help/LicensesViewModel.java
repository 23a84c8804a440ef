/*
 * Backs the licenses screen by exposing the licenses document's asset path for the view and
 * keeping the toolbar themed with the license title, an up button and a collapsed bar. The theme
 * is applied once in setActivity and again whenever the visibility stream emits true, through the
 * subscription handed out by getSubscriptions.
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

public class LicensesViewModel extends BaseFragmentViewModel {
    private static String TAG = LicensesViewModel.class.getSimpleName();
    private ThemeManager mThemeManager;
    private WeakReference<MainActivity> mActivityReference = null;
    /**
     * Refers to licenses.md in the app's assets folder; as an ObservableField, any new value is
     * pushed to bound views.
     */
    public ObservableField<String> fileUrl = new ObservableField<>("file:///android_asset/licenses.md");

    @Inject
    public LicensesViewModel(@NonNull ThemeManager themeManager) {
        mThemeManager = themeManager;
    }

    public void setActivity(MainActivity activity) {
        mActivityReference = new WeakReference<>(activity);
        // Setting the theme here means the title shows immediately instead of waiting for the
        // first visibility event.
        setTheme();
    }

    @Override
    public Disposable[] getSubscriptions() {
        // loadTheme subscribes on every call, so each returned array holds a new, separate
        // subscription.
        return new Disposable[]{
            loadTheme()
        };
    }

    // Re-applies the theme whenever the fragment becomes visible
    private Disposable loadTheme() {
        // False values are dropped, so the theme is only reapplied when the fragment turns
        // visible.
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
                .setTitle(R.string.license_button)
                .setShowUpButton(true)
                .setIsCollapsed(true)
                .build();

        mThemeManager.setTheme(theme);
    }
}
