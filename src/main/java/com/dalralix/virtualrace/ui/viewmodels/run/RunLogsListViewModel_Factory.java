/*
 * Builds RunLogsListViewModel instances for Dagger. Each get() resolves the context, run
 * repository, run location repository and theme manager, constructs a new view model, and then
 * applies the members injector to it. Two dependencies are handed over unresolved: the
 * BackgroundSyncManager as a lazy handle and the ListItemRunLogViewModel provider as it is. The
 * view model therefore decides when, and how often, those two are obtained.
 */
package com.dalralix.virtualrace.ui.viewmodels.run;

import android.content.Context;

import com.dalralix.virtualrace.data.repositories.RunLocationRepository;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RunLogsListViewModel_Factory implements Factory<RunLogsListViewModel> {
  private final MembersInjector<RunLogsListViewModel> runLogsListViewModelMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<RunRepository> runRepositoryProvider;
  private final Provider<RunLocationRepository> runLocationRepositoryProvider;
  /**
   * Wrapped by DoubleCheck.lazy in get(), so the sync manager is requested from this provider only
   * on the handle's first get() and the result is reused after that.
   */
  private final Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider;
  /**
   * Passed to the view model itself rather than resolved, which lets it ask for an item view model
   * on each get() call. Whether those are distinct objects depends on this provider's binding.
   */
  private final Provider<ListItemRunLogViewModel> listItemRunLogViewModelProvider;
  private final Provider<ThemeManager> themeManagerProvider;

  public RunLogsListViewModel_Factory(
      MembersInjector<RunLogsListViewModel> runLogsListViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider,
      Provider<ListItemRunLogViewModel> listItemRunLogViewModelProvider,
      Provider<ThemeManager> themeManagerProvider) {  
    // These asserts run only with assertions enabled. Without them a null provider is stored and
    // fails later, when it is used.
    assert runLogsListViewModelMembersInjector != null;
    this.runLogsListViewModelMembersInjector = runLogsListViewModelMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert runRepositoryProvider != null;
    this.runRepositoryProvider = runRepositoryProvider;
    assert runLocationRepositoryProvider != null;
    this.runLocationRepositoryProvider = runLocationRepositoryProvider;
    assert backgroundSyncManagerLazyProvider != null;
    this.backgroundSyncManagerLazyProvider = backgroundSyncManagerLazyProvider;
    assert listItemRunLogViewModelProvider != null;
    this.listItemRunLogViewModelProvider = listItemRunLogViewModelProvider;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
  }

  /**
   * Every call returns a new view model, with constructor injection finished before members
   * injection runs.
   */
  @Override
  public final RunLogsListViewModel get() {
    return MembersInjectors.injectMembers(
        runLogsListViewModelMembersInjector, new RunLogsListViewModel(contextProvider.get(), runRepositoryProvider.get(), runLocationRepositoryProvider.get(), DoubleCheck.lazy(backgroundSyncManagerLazyProvider), listItemRunLogViewModelProvider, themeManagerProvider.get())    );
  }

  public static Factory<RunLogsListViewModel> create(
      MembersInjector<RunLogsListViewModel> runLogsListViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider,
      Provider<ListItemRunLogViewModel> listItemRunLogViewModelProvider,
      Provider<ThemeManager> themeManagerProvider) {  
    return new RunLogsListViewModel_Factory(runLogsListViewModelMembersInjector, contextProvider, runRepositoryProvider, runLocationRepositoryProvider, backgroundSyncManagerLazyProvider, listItemRunLogViewModelProvider, themeManagerProvider);
  }
}
