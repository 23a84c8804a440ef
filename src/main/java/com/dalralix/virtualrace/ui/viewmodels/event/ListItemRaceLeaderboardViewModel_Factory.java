/*
 * Builds ListItemRaceLeaderboardViewModel instances for Dagger from a MembersInjector and
 * providers for Context and Navigator. The constructor stores each one after an assert that only
 * fires when assertions are enabled. The static create method wraps the three in a new factory,
 * and get() builds the objects on request.
 */
package com.dalralix.virtualrace.ui.viewmodels.event;

import android.content.Context;

import com.dalralix.virtualrace.ui.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ListItemRaceLeaderboardViewModel_Factory implements Factory<ListItemRaceLeaderboardViewModel> {
  private final MembersInjector<ListItemRaceLeaderboardViewModel> listItemRaceLeaderboardViewModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  public ListItemRaceLeaderboardViewModel_Factory(
      MembersInjector<ListItemRaceLeaderboardViewModel> listItemRaceLeaderboardViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider) {
    assert listItemRaceLeaderboardViewModelMembersInjector != null;
    this.listItemRaceLeaderboardViewModelMembersInjector = listItemRaceLeaderboardViewModelMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final ListItemRaceLeaderboardViewModel get() {
    // Each call makes a new view model from a freshly provided Context and Navigator. The members
    // injector then runs over it, so any field injection happens after the constructor and before
    // the caller sees the object.
    return MembersInjectors.injectMembers(
        listItemRaceLeaderboardViewModelMembersInjector,
        new ListItemRaceLeaderboardViewModel(
            contextProvider.get(), navigatorProvider.get()));
  }

  public static Factory<ListItemRaceLeaderboardViewModel> create(
      MembersInjector<ListItemRaceLeaderboardViewModel> listItemRaceLeaderboardViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider) {
    return new ListItemRaceLeaderboardViewModel_Factory(
        listItemRaceLeaderboardViewModelMembersInjector, contextProvider, navigatorProvider);
  }
}
