/*
 * Supplies RaceActivityViewModel to Dagger. get builds a new view model with the no-argument
 * constructor, runs the members injector on it and returns it, so each call yields a fresh
 * instance.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RaceActivityViewModel_Factory implements Factory<RaceActivityViewModel> {
  private final MembersInjector<RaceActivityViewModel> raceActivityViewModelMembersInjector;

  public RaceActivityViewModel_Factory(
      MembersInjector<RaceActivityViewModel> raceActivityViewModelMembersInjector) {  
    // Checked only when assertions are enabled.
    assert raceActivityViewModelMembersInjector != null;
    this.raceActivityViewModelMembersInjector = raceActivityViewModelMembersInjector;
  }

  @Override
  public RaceActivityViewModel get() {  
    return MembersInjectors.injectMembers(
        raceActivityViewModelMembersInjector, new RaceActivityViewModel());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static Factory<RaceActivityViewModel> create(
      MembersInjector<RaceActivityViewModel> raceActivityViewModelMembersInjector) {  
    return new RaceActivityViewModel_Factory(raceActivityViewModelMembersInjector);
  }
}
