/*
 * Builds a fresh BrandListEventViewModel on each get() call. It resolves a navigator, constructs
 * the view model and runs the members injector over it. The static create method returns a factory
 * wired with these dependencies.
 */
package com.dalralix.virtualrace.ui.viewmodels.brand;

import com.dalralix.virtualrace.ui.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link BrandListEventViewModel}.
 */
public final class BrandListEventViewModel_Factory implements Factory<BrandListEventViewModel> {
  private final MembersInjector<BrandListEventViewModel> brandListEventViewModelMembersInjector;
  private final Provider<Navigator> navigatorProvider;

  public BrandListEventViewModel_Factory(
      MembersInjector<BrandListEventViewModel> brandListEventViewModelMembersInjector,
      Provider<Navigator> navigatorProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert brandListEventViewModelMembersInjector != null;
    this.brandListEventViewModelMembersInjector = brandListEventViewModelMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final BrandListEventViewModel get() {
    // The navigator is looked up for each new instance, so each child gets whatever the navigator
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        brandListEventViewModelMembersInjector, new BrandListEventViewModel(navigatorProvider.get()));
  }

  public static Factory<BrandListEventViewModel> create(
      MembersInjector<BrandListEventViewModel> brandListEventViewModelMembersInjector,
      Provider<Navigator> navigatorProvider) {
    return new BrandListEventViewModel_Factory(
        brandListEventViewModelMembersInjector, navigatorProvider);
  }
}
