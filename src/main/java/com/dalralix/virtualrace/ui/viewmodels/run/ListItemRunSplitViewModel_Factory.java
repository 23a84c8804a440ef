/*
 * Creates ListItemRunSplitViewModel instances for Dagger. It stores a members injector and four
 * providers, for Context, SettingsRepository, DurationFormatter and ThemeManager. Every get call
 * asks each provider for a value, builds a new view model with them in that order, applies member
 * injection and returns it. Nothing is cached here, so each call yields a distinct view model;
 * whether the dependencies themselves are shared depends on the providers passed in.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.content.Context;

import com.dalralix.virtualrace.data.repositories.SettingsRepository;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.utils.DurationFormatter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListItemRunSplitViewModel_Factory implements Factory<ListItemRunSplitViewModel> {
  private final MembersInjector<ListItemRunSplitViewModel> listItemRunSplitViewModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<DurationFormatter> durationFormatterProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  public ListItemRunSplitViewModel_Factory(
      MembersInjector<ListItemRunSplitViewModel> listItemRunSplitViewModelMembersInjector, Provider<Context> contextProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<DurationFormatter> durationFormatterProvider, Provider<ThemeManager> themeManagerProvider) {  
    // Null arguments are caught here only if assertions are enabled; otherwise a null provider
    // throws only when get calls it.
    assert listItemRunSplitViewModelMembersInjector != null;
    this.listItemRunSplitViewModelMembersInjector = listItemRunSplitViewModelMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert durationFormatterProvider != null;
    this.durationFormatterProvider = durationFormatterProvider;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public ListItemRunSplitViewModel get() {  
    // Providers are read in the view model constructor's order: context, settings repository,
    // duration formatter, theme manager.
    return MembersInjectors.injectMembers(
        listItemRunSplitViewModelMembersInjector, new ListItemRunSplitViewModel(contextProvider.get(), settingsRepositoryProvider.get(), durationFormatterProvider.get(), themeManagerProvider.get()));
  }

  /**
   * Static helper equivalent to the constructor, returning the Factory interface.
   */
  public static Factory<ListItemRunSplitViewModel> create(
      MembersInjector<ListItemRunSplitViewModel> listItemRunSplitViewModelMembersInjector, Provider<Context> contextProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<DurationFormatter> durationFormatterProvider, Provider<ThemeManager> themeManagerProvider) {  
    return new ListItemRunSplitViewModel_Factory(listItemRunSplitViewModelMembersInjector, contextProvider, settingsRepositoryProvider, durationFormatterProvider, themeManagerProvider);
  }
}
