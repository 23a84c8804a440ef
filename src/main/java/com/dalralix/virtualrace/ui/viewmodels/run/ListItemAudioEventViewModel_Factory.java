/*
 * Supplies ListItemAudioEventViewModel instances to Dagger. Each get call takes a Context from its
 * provider, builds a new view model, runs the members injector on it and returns that same
 * instance, so nothing is shared between rows.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListItemAudioEventViewModel_Factory implements Factory<ListItemAudioEventViewModel> {
  private final MembersInjector<ListItemAudioEventViewModel> listItemAudioEventViewModelMembersInjector;

  private final Provider<Context> contextProvider;

  public ListItemAudioEventViewModel_Factory(
      MembersInjector<ListItemAudioEventViewModel> listItemAudioEventViewModelMembersInjector, Provider<Context> contextProvider) {  
    // These checks run only when JVM assertions are enabled; otherwise a null argument is stored
    // without complaint.
    assert listItemAudioEventViewModelMembersInjector != null;
    this.listItemAudioEventViewModelMembersInjector = listItemAudioEventViewModelMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ListItemAudioEventViewModel get() {  
    return MembersInjectors.injectMembers(
        listItemAudioEventViewModelMembersInjector, new ListItemAudioEventViewModel(contextProvider.get()));
  }

  /**
   * Static shorthand for the constructor, returned as the Factory interface.
   */
  public static Factory<ListItemAudioEventViewModel> create(
      MembersInjector<ListItemAudioEventViewModel> listItemAudioEventViewModelMembersInjector, Provider<Context> contextProvider) {  
    return new ListItemAudioEventViewModel_Factory(listItemAudioEventViewModelMembersInjector, contextProvider);
  }
}
