/*
 * Backs the support screen. It shows the app version, device and Android version from a shared
 * AppInfo and, on a click, opens an email chooser with a prefilled support message. onEmailClicked
 * finds a Context, sendSupportEmail builds the mailto intent, and createSupportString writes its
 * body. The toolbar theme is set in setActivity and whenever the visibility stream reports true.
 */
package com.dalralix.virtualrace.ui.viewmodels.help;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.ui.MainActivity;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.utils.AppInfo;
import com.dalralix.virtualrace.ui.viewmodels.BaseFragmentViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class SupportViewModel extends BaseFragmentViewModel {
    private static String TAG = SupportViewModel.class.getSimpleName();
    private ThemeManager mThemeManager;
    /**
     * Static, so a single AppInfo is created when the class loads and shared by every instance and
     * by the static helpers below.
     */
    private static AppInfo info = new AppInfo();
    private WeakReference<MainActivity> mActivityReference = null;

    public ObservableField<String> appVersion = new ObservableField<>();
    public ObservableField<String> device = new ObservableField<>();
    public ObservableField<String> androidVersion = new ObservableField<>();

    @Inject
    public SupportViewModel(@NonNull ThemeManager themeManager) {
        // Read once here; the view keeps whatever AppInfo returned at construction.
        appVersion.set(info.getAppString());
        device.set(info.getDeviceString());
        androidVersion.set(info.getAndroidString());

        mThemeManager = themeManager;
    }

    public void onEmailClicked(View view) {
        Context context = null;

        // The clicked view's context is preferred; the activity reference is consulted only when
        // no view is passed, and if neither yields a context the click does nothing.
        if (view != null) {
            context = view.getContext();
        } else if (mActivityReference.get() != null) {
            context = mActivityReference.get();
        }

        if (context != null) {
            try {
                sendSupportEmail(context);
            } catch (IOException e) {
                // The failure is only logged, so the user gets no on-screen feedback.
                Log.e(TAG, "unable to send support mail", e);
            }
        }
    }

    private static void sendSupportEmail(Context activityContext) throws IOException {
        // ACTION_SENDTO with a mailto URI limits handlers to email apps; the address comes from
        // string resources.
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", activityContext.getString(R.string.support_email), null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, activityContext.getString(R.string.support_subject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, createSupportString(activityContext));

        // The chooser shows a picker titled from resources on every send instead of going straight
        // to a default app.
        activityContext.startActivity(Intent.createChooser(emailIntent, activityContext.getString(R.string.support_client_title)));
    }

    private static String createSupportString(Context activityContext) {
        StringBuilder sb = new StringBuilder();
        // The body ends up as this header, AppInfo's text right after it on the same line, three
        // line breaks, the localized support text, then a line of underscores and a final newline.
        sb.append("--- Useful Info ---");

        sb.append(info.toString());
        sb.append("\n");
        sb.append("\n\n").append(activityContext.getText(R.string.active_support_body));
        sb.append("\n_____________________").append("\n");

        return sb.toString();
    }

    public void setActivity(MainActivity activity) {
        mActivityReference = new WeakReference<>(activity);
        setTheme();
    }

    @Override
    public Disposable[] getSubscriptions() {
        return new Disposable[]{
            loadTheme()
        };
    }

    // Re-applies the theme whenever the fragment becomes visible
    private Disposable loadTheme() {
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
                .setTitle(R.string.support_button)
                .setShowUpButton(true)
                .setIsCollapsed(true)
                .build();

        mThemeManager.setTheme(theme);
    }
}
