/*
 * Turns DependencyFactory.getAuthRepository into a Factory. The constructor and create() keep the
 * module and three providers; get() wraps two of the providers in Lazy, resolves the analytics
 * manager at once, and calls the module. Without Lazy, building AuthRepository would first require
 * a BackgroundSyncManager, which in turn needs an AuthRepository.
 */
package com.dalralix.virtualrace.dependency;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.data.repositories.BrandRepository;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;
import com.dalralix.virtualrace.utils.AnalyticsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AuthRepository; the brand repository and the sync manager are handed to the
 * module as Lazy, which breaks the cycle with the BackgroundSyncManager.
 */
public final class DependencyFactory_GetAuthRepositoryFactory implements Factory<AuthRepository> {
  private final DependencyFactory module;

  /**
   * Named for the Lazy parameter it feeds, but held as a plain Provider and turned into a Lazy
   * only inside get().
   */
  private final Provider<BrandRepository> brandRepositoryLazyProvider;

  private final Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DependencyFactory_GetAuthRepositoryFactory(
      DependencyFactory module,
      Provider<BrandRepository> brandRepositoryLazyProvider,
      Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    assert module != null;
    this.module = module;
    assert brandRepositoryLazyProvider != null;
    this.brandRepositoryLazyProvider = brandRepositoryLazyProvider;
    assert backgroundSyncManagerLazyProvider != null;
    this.backgroundSyncManagerLazyProvider = backgroundSyncManagerLazyProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AuthRepository get() {
    // DoubleCheck.lazy defers each target until its first get() and then returns that same object.
    // A fresh Lazy is made on every call to this method, while the analytics manager is resolved
    // right away.
    return Preconditions.checkNotNull(
        module.getAuthRepository(
            DoubleCheck.lazy(brandRepositoryLazyProvider),
            DoubleCheck.lazy(backgroundSyncManagerLazyProvider),
            analyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor. Each provider passed in must be non-null, and a null one only fails
   * early when assertions are enabled.
   */
  public static Factory<AuthRepository> create(
      DependencyFactory module,
      Provider<BrandRepository> brandRepositoryLazyProvider,
      Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DependencyFactory_GetAuthRepositoryFactory(
        module,
        brandRepositoryLazyProvider,
        backgroundSyncManagerLazyProvider,
        analyticsManagerProvider);
  }
}
