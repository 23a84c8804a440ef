/*
 * Builds a fresh ListItemEventViewModel on each get() call. It resolves a navigator, constructs
 * the view model and runs the members injector over the new instance. The static create method
 * returns a factory wired with these dependencies.
 */
package com.dalralix.virtualrace.ui.viewmodels.brand;

import com.dalralix.virtualrace.ui.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link ListItemEventViewModel}.
 */
public final class ListItemEventViewModel_Factory implements Factory<ListItemEventViewModel> {
  private final MembersInjector<ListItemEventViewModel> listItemEventViewModelMembersInjector;
  private final Provider<Navigator> navigatorProvider;

  public ListItemEventViewModel_Factory(
      MembersInjector<ListItemEventViewModel> listItemEventViewModelMembersInjector,
      Provider<Navigator> navigatorProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert listItemEventViewModelMembersInjector != null;
    this.listItemEventViewModelMembersInjector = listItemEventViewModelMembersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final ListItemEventViewModel get() {
    // The navigator is looked up again for each instance, so each item gets whatever the navigator
    // provider returns at that moment.
    return MembersInjectors.injectMembers(
        listItemEventViewModelMembersInjector,
        new ListItemEventViewModel(navigatorProvider.get()));
  }

  public static Factory<ListItemEventViewModel> create(
      MembersInjector<ListItemEventViewModel> listItemEventViewModelMembersInjector,
      Provider<Navigator> navigatorProvider) {
    return new ListItemEventViewModel_Factory(
        listItemEventViewModelMembersInjector, navigatorProvider);
  }
}
