/*
 * Supplies Navigator objects by handing a BrandRepository, an AuthRepository and an
 * AnalyticsManager, taken from three injected providers, to DependencyFactory.getNavigator. The
 * module and providers are stored once at construction. Each get() resolves all three again in
 * that order and refuses a null result. create is a static shortcut to the constructor.
 */
package com.dalralix.virtualrace.dependency;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.data.repositories.BrandRepository;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.utils.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetNavigatorFactory implements Factory<Navigator> {
  private final DependencyFactory module;

  private final Provider<BrandRepository> brandRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public DependencyFactory_GetNavigatorFactory(
      DependencyFactory module,
      Provider<BrandRepository> brandRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Each assert runs only when Java assertions are enabled, so in a normal run a null provider
    // is stored and fails later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert brandRepositoryProvider != null;
    this.brandRepositoryProvider = brandRepositoryProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
    assert analyticsManagerProvider != null;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public Navigator get() {
    // Nothing is cached: every call runs getNavigator again, asking the brand, auth and analytics
    // providers in that order, and a null return throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(
        module.getNavigator(
            brandRepositoryProvider.get(),
            authRepositoryProvider.get(),
            analyticsManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(
      DependencyFactory module,
      Provider<BrandRepository> brandRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new DependencyFactory_GetNavigatorFactory(
        module, brandRepositoryProvider, authRepositoryProvider, analyticsManagerProvider);
  }
}
