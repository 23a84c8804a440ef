/*
 * Gives Dagger a way to build ListItemRunLogViewModel. It holds a members injector plus providers
 * for Context, Navigator, DurationFormatter and DistanceFormatter. On each get it pulls one value
 * from every provider and passes them to the view model constructor in that order. It then runs
 * member injection on the result and hands back the same object. No instance is cached, so
 * repeated calls yield separate view models.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.content.Context;

import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.utils.DistanceFormatter;
import com.dalralix.virtualrace.ui.utils.DurationFormatter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListItemRunLogViewModel_Factory implements Factory<ListItemRunLogViewModel> {
  private final MembersInjector<ListItemRunLogViewModel> listItemRunLogViewModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<DistanceFormatter> distanceFormatterProvider;

  public ListItemRunLogViewModel_Factory(
      MembersInjector<ListItemRunLogViewModel> listItemRunLogViewModelMembersInjector, Provider<Context> contextProvider, Provider<Navigator> navigatorProvider, Provider<DurationFormatter> durationFormatterProvider, Provider<DistanceFormatter> distanceFormatterProvider) {  
    // Each assert guards a constructor argument, but only when the runtime enables assertions;
    // with them off, a null provider throws only later, when get calls it.
    assert listItemRunLogViewModelMembersInjector != null;
    this.listItemRunLogViewModelMembersInjector = listItemRunLogViewModelMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert durationFormatterProvider != null;
    this.durationFormatterProvider = durationFormatterProvider;
    assert distanceFormatterProvider != null;
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public ListItemRunLogViewModel get() {  
    // MembersInjectors.injectMembers returns the instance it injected, so the constructed view
    // model is what get returns.
    return MembersInjectors.injectMembers(
        listItemRunLogViewModelMembersInjector, new ListItemRunLogViewModel(contextProvider.get(), navigatorProvider.get(), durationFormatterProvider.get(), distanceFormatterProvider.get()));
  }

  /**
   * Static entry point with the same parameters as the constructor.
   */
  public static Factory<ListItemRunLogViewModel> create(
      MembersInjector<ListItemRunLogViewModel> listItemRunLogViewModelMembersInjector, Provider<Context> contextProvider, Provider<Navigator> navigatorProvider, Provider<DurationFormatter> durationFormatterProvider, Provider<DistanceFormatter> distanceFormatterProvider) {  
    return new ListItemRunLogViewModel_Factory(listItemRunLogViewModelMembersInjector, contextProvider, navigatorProvider, durationFormatterProvider, distanceFormatterProvider);
  }
}
