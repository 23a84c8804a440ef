/*
 * Creates AuthRepository instances for dependency injection. Each get call resolves the
 * application and the analytics manager immediately. It wraps the brand repository and sync
 * manager providers in DoubleCheck.lazy, so those two are built only when the repository first
 * calls get on them, and that same instance is then reused by that repository. create builds the
 * factory from the four providers.
 */
package com.dalralix.virtualrace.API;

import android.app.Application;

import com.dalralix.virtualrace.data.repositories.BrandRepository;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;
import com.dalralix.virtualrace.utils.AnalyticsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<BrandRepository> brandRepositoryLazyProvider;

  private final Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AuthRepository_Factory(
      Provider<Application> applicationProvider,
      Provider<BrandRepository> brandRepositoryLazyProvider,
      Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is kept
    // and fails later when get is called on it.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert brandRepositoryLazyProvider != null;
    this.brandRepositoryLazyProvider = brandRepositoryLazyProvider;
    assert backgroundSyncManagerLazyProvider != null;
    this.backgroundSyncManagerLazyProvider = backgroundSyncManagerLazyProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public final AuthRepository get() {
    // Every call builds a new AuthRepository with its own pair of Lazy wrappers.
    return new AuthRepository(
        applicationProvider.get(),
        DoubleCheck.lazy(brandRepositoryLazyProvider),
        DoubleCheck.lazy(backgroundSyncManagerLazyProvider),
        analyticsManagerProvider.get());
  }

  public static Factory<AuthRepository> create(
      Provider<Application> applicationProvider,
      Provider<BrandRepository> brandRepositoryLazyProvider,
      Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AuthRepository_Factory(
        applicationProvider,
        brandRepositoryLazyProvider,
        backgroundSyncManagerLazyProvider,
        analyticsManagerProvider);
  }
}
