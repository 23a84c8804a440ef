/*
 * Backs the sign-in screen: the bound email and password fields drive a button that is enabled
 * only while both hold text. A tap sends a token request on an IO thread and handles the reply on
 * the main thread. Success stores the returned account with the typed password, asks for a
 * manifest refresh, schedules an immediate run-log sync and navigates home. Failure re-enables the
 * button and shows a toast. The theme is applied from the subscription returned by
 * getSubscriptions, each time the inherited visibility processor emits true.
 */
package com.dalralix.virtualrace.ui.viewmodels;

import android.content.Context;
import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.API.Credential;
import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.API.data.CredentialResponse;
import com.dalralix.virtualrace.API.endpoints.AuthService;
import com.dalralix.virtualrace.R;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.Theme;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * View model for the sign-in screen: signs in with the e-mail and password typed, stores the
 * account the server answers with, refreshes content and the run log for it, then goes home.
 */
public class LoginViewModel extends BaseFragmentViewModel {

    /**
     * The text fields start as empty strings so the callback below has text to test from the first
     * change.
     */
    public ObservableField<String> email = new ObservableField<>("");
    public ObservableField<String> password = new ObservableField<>("");
    /**
     * Set from the theme in setTheme, so it stays 0 until the screen first becomes visible.
     */
    public ObservableField<Integer> colorPrimary = new ObservableField<>(0);
    /**
     * Starts false because both fields start empty; afterwards the field callback and onSigninTap
     * both write it.
     */
    public ObservableField<Boolean> signinButtonEnabled = new ObservableField<>(false);

    private final Context context;
    private final Navigator navigator;
    private final AuthService authService;
    private final ThemeManager themeManager;
    private final DocumentRepository documentRepository;
    /**
     * Lazy, so the BackgroundSyncManager is created on its first get, which happens only after a
     * successful sign-in.
     */
    private final Lazy<BackgroundSyncManager> backgroundSyncManagerLazy;
    private final AuthRepository authRepository;

    @Inject
    public LoginViewModel(@NonNull Context context,
                          @NonNull Navigator navigator,
                          @NonNull AuthService authService,
                          @NonNull ThemeManager themeManager,
                          @NonNull DocumentRepository documentRepository,
                          @NonNull Lazy<BackgroundSyncManager> backgroundSyncManagerLazy,
                          @NonNull AuthRepository authRepository) {
        this.context = context;
        this.navigator = navigator;
        this.authService = authService;
        this.themeManager = themeManager;
        this.documentRepository = documentRepository;
        this.backgroundSyncManagerLazy = backgroundSyncManagerLazy;
        this.authRepository = authRepository;

        // The button is on only while both fields hold text.
        Observable.OnPropertyChangedCallback fieldChanged = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Recomputed from both fields on any change to either, so clearing one field
                // disables the button again.
                signinButtonEnabled.set(!email.get().isEmpty() && !password.get().isEmpty());
            }
        };
        email.addOnPropertyChangedCallback(fieldChanged);
        password.addOnPropertyChangedCallback(fieldChanged);
    }

    @Override
    public Disposable[] getSubscriptions() {
        // The theme loader is the only subscription handed to the base class from here.
        return new Disposable[]{
                loadTheme()
        };
    }

    /**
     * The button stays disabled while the request runs; a failure enables it again and says so.
     */
    public void onSigninTap(View view) {
        // Disabled before the request starts so a second tap cannot send a duplicate sign-in while
        // this one is in flight.
        signinButtonEnabled.set(false);
        // Captured now so the stored credential uses the password that was actually sent, even if
        // the field changes while the request runs.
        final String typedPassword = password.get();
        // The request carries only e-mail and password, with username and token null; network work
        // runs on the IO scheduler and both callbacks run on the main thread because they touch
        // bound fields and show a toast.
        addSubscription(authService.getTokenObservable(new Credential(email.get(), typedPassword, null, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CredentialResponse>() {
                    @Override
                    public void accept(CredentialResponse response) throws Exception {
                        // The password is kept so that an expired token can be renewed.
                        authRepository.store(new Credential(response.user.getEmail(), typedPassword,
                                response.user.getUsername(), response.token));
                        // The content refresh and run-log sync start only after the account has
                        // been stored, and the stored e-mail and username come from the server's
                        // reply rather than the typed text.
                        documentRepository.requestManifestRefresh();
                        backgroundSyncManagerLazy.get().scheduleRunLogSyncNow();
                        // Re-enabled before leaving, so the button works if the user comes back to
                        // this screen.
                        signinButtonEnabled.set(true);
                        navigator.goToHome();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The fields keep their text, so the user can correct them and tap again.
                        signinButtonEnabled.set(true);
                        Toast.makeText(context, R.string.login_failed_message, Toast.LENGTH_LONG).show();
                    }
                }));
    }

    public void onMoreInfoClicked(View view) {
        navigator.goToMoreAccountInfo();
    }

    /**
     * Opens the service's password reset page in the browser.
     */
    public void onForgottenPasswordClicked(View view) {
        // The reset path is appended directly to ZombieLinkClient.baseUrl, so that URL must end
        // with a slash; the browser is started from the tapped view's context.
        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(ZombieLinkClient.baseUrl + "accounts/password/reset/")));
    }

    /**
     * Emissions of false are dropped, so the theme is applied only when the screen becomes
     * visible, once per such emission.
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
     * The sign-in button takes the theme's primary colour.
     */
    final void setTheme() {
        // A titled, collapsed header with no up button; the primary colour is copied into the
        // bound field before the theme is handed to the manager.
        final Theme theme = themeManager.builder()
                .setTitle(R.string.login_label_signin)
                .setShowUpButton(false)
                .setIsCollapsed(true)
                .build();
        colorPrimary.set(theme.getColorPrimary());
        themeManager.setTheme(theme);
    }
}
