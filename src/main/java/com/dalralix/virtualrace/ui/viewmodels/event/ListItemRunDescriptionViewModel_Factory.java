/*
 * Builds ListItemRunDescriptionViewModel instances for Dagger. It needs only a MembersInjector and
 * a Navigator provider, each checked by an assert that works only with assertions enabled. The
 * static create method returns a new factory over the two.
 */
package com.dalralix.virtualrace.ui.viewmodels.event;

import com.dalralix.virtualrace.ui.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ListItemRunDescriptionViewModel_Factory implements Factory<ListItemRunDescriptionViewModel> {
  private final MembersInjector<ListItemRunDescriptionViewModel> listItemRunDescriptionViewModelMembersInjector;

  private final Provider<Navigator> navigatorProvider;

  public ListItemRunDescriptionViewModel_Factory(
      MembersInjector<ListItemRunDescriptionViewModel> listItemRunDescriptionViewModelMembersInjector,
      Provider<Navigator> navigatorProvider) {
    assert listItemRunDescriptionViewModelMembersInjector != null;
    this.listItemRunDescriptionViewModelMembersInjector = listItemRunDescriptionViewModelMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final ListItemRunDescriptionViewModel get() {
    // Each call resolves one Navigator, constructs the view model with it, and then runs the
    // members injector over the new object before returning it.
    return MembersInjectors.injectMembers(
        listItemRunDescriptionViewModelMembersInjector,
        new ListItemRunDescriptionViewModel(navigatorProvider.get()));
  }

  public static Factory<ListItemRunDescriptionViewModel> create(
      MembersInjector<ListItemRunDescriptionViewModel> listItemRunDescriptionViewModelMembersInjector,
      Provider<Navigator> navigatorProvider) {
    return new ListItemRunDescriptionViewModel_Factory(
        listItemRunDescriptionViewModelMembersInjector, navigatorProvider);
  }
}
