/*
 * Dagger factory for DownloadsViewModel. get() resolves the event repository and theme manager
 * from their providers, passes the header and brand-group providers through unchanged, constructs
 * the view model, and runs the members injector on it before returning it. create() is the static
 * entry point that wraps the five dependencies, and the constructor stores them for later get()
 * calls.
 */
package com.dalralix.virtualrace.ui.viewmodels.downloads;

import com.dalralix.virtualrace.data.repositories.EventRepository;
import com.dalralix.virtualrace.ui.themes.ThemeManager;
import com.dalralix.virtualrace.ui.viewmodels.event.ListItemHeaderViewModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DownloadsViewModel_Factory implements Factory<DownloadsViewModel> {
  private final MembersInjector<DownloadsViewModel> downloadsViewModelMembersInjector;
  private final Provider<EventRepository> eventRepositoryProvider;
  private final Provider<ListItemHeaderViewModel> listItemHeaderViewModelProvider;
  private final Provider<DownloadsForBrandViewModel> downloadsForBrandViewModelProvider;
  private final Provider<ThemeManager> themeManagerProvider;

  public DownloadsViewModel_Factory(
      MembersInjector<DownloadsViewModel> downloadsViewModelMembersInjector,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<ListItemHeaderViewModel> listItemHeaderViewModelProvider,
      Provider<DownloadsForBrandViewModel> downloadsForBrandViewModelProvider,
      Provider<ThemeManager> themeManagerProvider) {
    // These asserts run only when Java assertions are enabled; otherwise nulls are kept until
    // get() uses them.
    assert downloadsViewModelMembersInjector != null;
    this.downloadsViewModelMembersInjector = downloadsViewModelMembersInjector;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
    assert listItemHeaderViewModelProvider != null;
    this.listItemHeaderViewModelProvider = listItemHeaderViewModelProvider;
    assert downloadsForBrandViewModelProvider != null;
    this.downloadsForBrandViewModelProvider = downloadsForBrandViewModelProvider;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
  }

  @Override
  public DownloadsViewModel get() {
    // The two view model providers stay providers because DownloadsResultConsumer calls get() on
    // them once per brand for every result, while the repository and theme manager are fetched
    // once per DownloadsViewModel.
    return MembersInjectors.injectMembers(
        downloadsViewModelMembersInjector,
        new DownloadsViewModel(
            eventRepositoryProvider.get(),
            listItemHeaderViewModelProvider,
            downloadsForBrandViewModelProvider,
            themeManagerProvider.get()));
  }

  public static Factory<DownloadsViewModel> create(
      MembersInjector<DownloadsViewModel> downloadsViewModelMembersInjector,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<ListItemHeaderViewModel> listItemHeaderViewModelProvider,
      Provider<DownloadsForBrandViewModel> downloadsForBrandViewModelProvider,
      Provider<ThemeManager> themeManagerProvider) {
    return new DownloadsViewModel_Factory(
        downloadsViewModelMembersInjector,
        eventRepositoryProvider,
        listItemHeaderViewModelProvider,
        downloadsForBrandViewModelProvider,
        themeManagerProvider);
  }
}
