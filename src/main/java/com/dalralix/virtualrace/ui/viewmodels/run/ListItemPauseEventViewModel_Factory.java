/*
 * Lets Dagger create ListItemPauseEventViewModel objects. The constructor keeps a members injector
 * and providers for Context and DurationFormatter. Each get reads both providers, constructs a new
 * view model from them, passes it through the members injector and returns it. Because get always
 * builds a new object, every list row that asks for one receives its own instance.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.content.Context;

import com.dalralix.virtualrace.ui.utils.DurationFormatter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListItemPauseEventViewModel_Factory implements Factory<ListItemPauseEventViewModel> {
  private final MembersInjector<ListItemPauseEventViewModel> listItemPauseEventViewModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  public ListItemPauseEventViewModel_Factory(
      MembersInjector<ListItemPauseEventViewModel> listItemPauseEventViewModelMembersInjector, Provider<Context> contextProvider, Provider<DurationFormatter> durationFormatterProvider) {  
    // Null checks here only take effect when assertions are enabled at runtime.
    assert listItemPauseEventViewModelMembersInjector != null;
    this.listItemPauseEventViewModelMembersInjector = listItemPauseEventViewModelMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert durationFormatterProvider != null;
    this.durationFormatterProvider = durationFormatterProvider;
  }

  @Override
  public ListItemPauseEventViewModel get() {  
    // Arguments follow the view model constructor's order: context first, then formatter.
    return MembersInjectors.injectMembers(
        listItemPauseEventViewModelMembersInjector, new ListItemPauseEventViewModel(contextProvider.get(), durationFormatterProvider.get()));
  }

  /**
   * Same as calling the constructor, but typed as Factory for code that wires the graph.
   */
  public static Factory<ListItemPauseEventViewModel> create(
      MembersInjector<ListItemPauseEventViewModel> listItemPauseEventViewModelMembersInjector, Provider<Context> contextProvider, Provider<DurationFormatter> durationFormatterProvider) {  
    return new ListItemPauseEventViewModel_Factory(listItemPauseEventViewModelMembersInjector, contextProvider, durationFormatterProvider);
  }
}
