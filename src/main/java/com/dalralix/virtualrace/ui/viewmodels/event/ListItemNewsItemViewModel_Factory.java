/*
 * Builds ListItemNewsItemViewModel instances for Dagger. The constructor keeps one MembersInjector
 * and the providers for Context and Navigator, checking each with an assert that only runs when
 * JVM assertions are enabled. The static create method is the entry point that wraps them.
 */
package com.dalralix.virtualrace.ui.viewmodels.event;

import android.content.Context;

import com.dalralix.virtualrace.ui.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ListItemNewsItemViewModel_Factory implements Factory<ListItemNewsItemViewModel> {
  private final MembersInjector<ListItemNewsItemViewModel> listItemNewsItemViewModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  public ListItemNewsItemViewModel_Factory(
      MembersInjector<ListItemNewsItemViewModel> listItemNewsItemViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider) {
    assert listItemNewsItemViewModelMembersInjector != null;
    this.listItemNewsItemViewModelMembersInjector = listItemNewsItemViewModelMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final ListItemNewsItemViewModel get() {
    // Each call gets a fresh Context and Navigator from the providers and builds a new view model
    // with them. It then runs the members injector over that object before returning it.
    return MembersInjectors.injectMembers(
        listItemNewsItemViewModelMembersInjector,
        new ListItemNewsItemViewModel(
            contextProvider.get(),
            navigatorProvider.get()));
  }

  public static Factory<ListItemNewsItemViewModel> create(
      MembersInjector<ListItemNewsItemViewModel> listItemNewsItemViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider) {
    return new ListItemNewsItemViewModel_Factory(
        listItemNewsItemViewModelMembersInjector, contextProvider, navigatorProvider);
  }
}
