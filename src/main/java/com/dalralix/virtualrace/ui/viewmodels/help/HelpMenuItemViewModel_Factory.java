/*
 * Builds HelpMenuItemViewModel instances for Dagger. The only dependency is a MembersInjector,
 * checked by an assert that runs only with assertions enabled. get() runs that injector over each
 * new view model, and the static create method wraps it in a new factory.
 */
package com.dalralix.virtualrace.ui.viewmodels.help;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

@SuppressWarnings("all")
public final class HelpMenuItemViewModel_Factory implements Factory<HelpMenuItemViewModel> {
  private final MembersInjector<HelpMenuItemViewModel> helpMenuItemViewModelMembersInjector;

  public HelpMenuItemViewModel_Factory(
      MembersInjector<HelpMenuItemViewModel> helpMenuItemViewModelMembersInjector) {
    assert helpMenuItemViewModelMembersInjector != null;
    this.helpMenuItemViewModelMembersInjector = helpMenuItemViewModelMembersInjector;
  }

  @Override
  public final HelpMenuItemViewModel get() {
    return MembersInjectors.injectMembers(
        helpMenuItemViewModelMembersInjector, new HelpMenuItemViewModel());
  }

  public static Factory<HelpMenuItemViewModel> create(
      MembersInjector<HelpMenuItemViewModel> helpMenuItemViewModelMembersInjector) {
    return new HelpMenuItemViewModel_Factory(helpMenuItemViewModelMembersInjector);
  }
}
