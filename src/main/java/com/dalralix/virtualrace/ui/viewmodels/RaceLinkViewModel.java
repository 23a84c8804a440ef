/*
 * View model for an account-link screen. It exposes the signed-in account's email for data binding
 * and handles the logout and change-account clicks. It also reapplies the screen's toolbar theme
 * each time the inherited visibility processor reports that the screen became visible. The only
 * long-lived work is that theme subscription, which getSubscriptions returns for the caller to
 * manage.
 */
package com.dalralix.virtualrace.ui.viewmodels;

import android.content.Context;
import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.repositories.BrandRepository;
import com.dalralix.virtualrace.data.repositories.RunDescriptionRepository;
import com.dalralix.virtualrace.gameengine.FileDownloadManager;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class RaceLinkViewModel extends BaseFragmentViewModel {

    private Navigator navigator;
    private AuthRepository authRepository;
    private FileDownloadManager fileDownloadManager;
    private RunDescriptionRepository runDescriptionRepository;
    private BrandRepository brandRepository;
    private ThemeManager mThemeManager;

    /**
     * Held weakly so that this reference alone does not keep the context from being garbage
     * collected.
     */
    private WeakReference<Context> contextRef;

    @Inject
    public RaceLinkViewModel(@NonNull Navigator navigator,
                             @NonNull AuthRepository authRepository,
                             @NonNull FileDownloadManager fileDownloadManager,
                             @NonNull RunDescriptionRepository runDescriptionRepository,
                             @NonNull BrandRepository brandRepository,
                             @NonNull ThemeManager themeManager,
                             @NonNull Context context) {
        this.navigator = navigator;
        this.authRepository = authRepository;
        this.fileDownloadManager = fileDownloadManager;
        this.runDescriptionRepository = runDescriptionRepository;
        this.brandRepository = brandRepository;
        this.mThemeManager = themeManager;
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Returns exactly one disposable, the theme subscription built by loadTheme. It starts
     * listening to visibility changes as soon as it is created.
     */
    @Override
    public Disposable[] getSubscriptions() {
        return new Disposable[]{
                loadTheme()
        };
    }

    /**
     * Yields null in two cases: when the repository reports no authentication, or when the current
     * credential is null. Bound views therefore have to handle a null email.
     */
    @Bindable
    public String getAccountEmail() {
        String email = null;
        if (authRepository.isAuthenticated()) {
            Credential credential = authRepository.getCurrentCredential();
            if (credential != null) {
                email = credential.getEmail();
            }
        }
        return email;
    }

    /**
     * The view is disabled only while logout runs on this thread and is enabled again right after.
     * If logout throws, the view stays disabled.
     */
    public void onLogoutClicked(View view) {
        view.setEnabled(false);
        authRepository.logout();
        view.setEnabled(true);
    }

    public void onChangeAccountClicked(View view) {
        navigator.goToChangeAccount();
    }

    /**
     * Only true visibility events pass the filter, so setTheme runs once per time the screen is
     * shown and never when it is hidden.
     */
    private Disposable loadTheme() {
        return mVisibilityChangedProcessor
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean visible) throws Exception {
                        return visible;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean visible) throws Exception {
                        setTheme();
                    }
                });
    }

    /**
     * The theme uses the link-account title string, hides the up button and collapses the toolbar.
     * It is rebuilt and applied again on every visible event.
     */
    final void setTheme() {
        final Theme theme = mThemeManager.builder()
                .setTitle(R.string.title_link_account)
                .setShowUpButton(false)
                .setIsCollapsed(true)
                .build();
        mThemeManager.setTheme(theme);
    }
}
