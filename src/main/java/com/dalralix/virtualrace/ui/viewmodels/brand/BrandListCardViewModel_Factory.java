/*
 * Builds a fresh BrandListCardViewModel on each get() call. It constructs the view model from the
 * stored providers, then runs the members injector over the new instance before returning it. The
 * static create method returns a factory wired with the three dependencies.
 */
package com.dalralix.virtualrace.ui.viewmodels.brand;

import com.dalralix.virtualrace.ui.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link BrandListCardViewModel}.
 */
public final class BrandListCardViewModel_Factory implements Factory<BrandListCardViewModel> {
  private final MembersInjector<BrandListCardViewModel> brandListCardViewModelMembersInjector;
  private final Provider<BrandListEventViewModel> eventViewModelProvider;
  private final Provider<Navigator> navigatorProvider;

  public BrandListCardViewModel_Factory(
      MembersInjector<BrandListCardViewModel> brandListCardViewModelMembersInjector,
      Provider<BrandListEventViewModel> eventViewModelProvider,
      Provider<Navigator> navigatorProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null is stored
    // unchecked.
    assert brandListCardViewModelMembersInjector != null;
    this.brandListCardViewModelMembersInjector = brandListCardViewModelMembersInjector;
    assert eventViewModelProvider != null;
    this.eventViewModelProvider = eventViewModelProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final BrandListCardViewModel get() {
    // The event provider is passed in unresolved so the card can ask for a new child per event,
    // while the navigator is resolved once per card.
    return MembersInjectors.injectMembers(
        brandListCardViewModelMembersInjector,
        new BrandListCardViewModel(eventViewModelProvider, navigatorProvider.get()));
  }

  public static Factory<BrandListCardViewModel> create(
      MembersInjector<BrandListCardViewModel> brandListCardViewModelMembersInjector,
      Provider<BrandListEventViewModel> eventViewModelProvider,
      Provider<Navigator> navigatorProvider) {
    return new BrandListCardViewModel_Factory(
        brandListCardViewModelMembersInjector, eventViewModelProvider, navigatorProvider);
  }
}
