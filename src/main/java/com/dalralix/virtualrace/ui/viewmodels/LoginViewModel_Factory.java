/*
 * Creates LoginViewModel instances for the dependency injection graph. Each get() takes one value
 * from each provider and passes the background sync manager as a Lazy instead of an instance. It
 * builds the view model through its constructor and then runs the members injector on it before
 * returning it. The static create method only wraps the constructor, which stores the eight
 * arguments after asserting that none is null.
 */
package com.dalralix.virtualrace.ui.viewmodels;

import android.content.Context;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.API.endpoints.AuthService;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final MembersInjector<LoginViewModel> loginViewModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  /**
   * Kept as a Provider because get() wraps it in DoubleCheck.lazy, so the manager is fetched only
   * on first use and then reused by that view model.
   */
  private final Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public LoginViewModel_Factory(
      MembersInjector<LoginViewModel> loginViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // These asserts take effect only when Java assertions are enabled; otherwise a null argument
    // is stored as is.
    assert loginViewModelMembersInjector != null;
    this.loginViewModelMembersInjector = loginViewModelMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert authServiceProvider != null;
    this.authServiceProvider = authServiceProvider;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
    assert documentRepositoryProvider != null;
    this.documentRepositoryProvider = documentRepositoryProvider;
    assert backgroundSyncManagerLazyProvider != null;
    this.backgroundSyncManagerLazyProvider = backgroundSyncManagerLazyProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Every call builds a new LoginViewModel, and whether its dependencies are shared depends on
    // each provider. Constructor parameters are filled first, and field and method injection then
    // runs on the finished object.
    return MembersInjectors.injectMembers(
        loginViewModelMembersInjector,
        new LoginViewModel(
            contextProvider.get(),
            navigatorProvider.get(),
            authServiceProvider.get(),
            themeManagerProvider.get(),
            documentRepositoryProvider.get(),
            DoubleCheck.lazy(backgroundSyncManagerLazyProvider),
            authRepositoryProvider.get()));
  }

  /**
   * Static entry point that returns a new factory over the same providers and does nothing else.
   */
  public static Factory<LoginViewModel> create(
      MembersInjector<LoginViewModel> loginViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthService> authServiceProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new LoginViewModel_Factory(
        loginViewModelMembersInjector,
        contextProvider,
        navigatorProvider,
        authServiceProvider,
        themeManagerProvider,
        documentRepositoryProvider,
        backgroundSyncManagerLazyProvider,
        authRepositoryProvider);
  }
}
