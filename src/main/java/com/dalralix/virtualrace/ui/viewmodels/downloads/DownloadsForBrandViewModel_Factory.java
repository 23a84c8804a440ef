/*
 * Dagger factory that builds DownloadsForBrandViewModel. get() hands the constructor the list item
 * provider itself and a repository resolved from its provider on that call, then runs the members
 * injector on the new instance before returning it. create() is the static entry point that wraps
 * the three dependencies, and the constructor stores them for later get() calls.
 */
package com.dalralix.virtualrace.ui.viewmodels.downloads;

import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DownloadsForBrandViewModel_Factory implements Factory<DownloadsForBrandViewModel> {
  private final MembersInjector<DownloadsForBrandViewModel> downloadsForBrandViewModelMembersInjector;
  private final Provider<ListItemDownloadViewModel> listItemDownloadViewModelProvider;
  private final Provider<DocumentDownloadRepository> downloadRepositoryProvider;

  public DownloadsForBrandViewModel_Factory(
      MembersInjector<DownloadsForBrandViewModel> downloadsForBrandViewModelMembersInjector,
      Provider<ListItemDownloadViewModel> listItemDownloadViewModelProvider,
      Provider<DocumentDownloadRepository> downloadRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null arguments are stored
    // unchecked until get() uses them.
    assert downloadsForBrandViewModelMembersInjector != null;
    this.downloadsForBrandViewModelMembersInjector = downloadsForBrandViewModelMembersInjector;
    assert listItemDownloadViewModelProvider != null;
    this.listItemDownloadViewModelProvider = listItemDownloadViewModelProvider;
    assert downloadRepositoryProvider != null;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public DownloadsForBrandViewModel get() {
    // Passing the provider rather than one instance lets the view model call get() once per
    // downloaded run description.
    return MembersInjectors.injectMembers(
        downloadsForBrandViewModelMembersInjector,
        new DownloadsForBrandViewModel(
            listItemDownloadViewModelProvider, downloadRepositoryProvider.get()));
  }

  public static Factory<DownloadsForBrandViewModel> create(
      MembersInjector<DownloadsForBrandViewModel> downloadsForBrandViewModelMembersInjector,
      Provider<ListItemDownloadViewModel> listItemDownloadViewModelProvider,
      Provider<DocumentDownloadRepository> downloadRepositoryProvider) {
    return new DownloadsForBrandViewModel_Factory(
        downloadsForBrandViewModelMembersInjector,
        listItemDownloadViewModelProvider,
        downloadRepositoryProvider);
  }
}
