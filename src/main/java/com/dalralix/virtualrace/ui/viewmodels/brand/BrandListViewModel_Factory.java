/*
 * Builds a fresh BrandListViewModel on each get() call. It resolves the repositories, downloader,
 * theme manager and navigator from their providers, constructs the view model, then runs the
 * members injector over it. The view model's constructor asks the document repository for a
 * manifest refresh, so every get() call also triggers such a request. The static create method
 * returns a factory wired with the seven dependencies.
 */
package com.dalralix.virtualrace.ui.viewmodels.brand;

import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.data.repositories.EntryRepository;
import com.dalralix.virtualrace.sync.ContentAutoDownloader;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A {@link Factory} for {@link BrandListViewModel}.
 */
public final class BrandListViewModel_Factory implements Factory<BrandListViewModel> {
  private final MembersInjector<BrandListViewModel> brandListViewModelMembersInjector;
  /**
   * Kept as a provider rather than an instance, because the list view model needs a new card per
   * brand.
   */
  private final Provider<BrandListCardViewModel> brandListCardViewModelProvider;
  /**
   * Each of the remaining providers is resolved once per get() call.
   */
  private final Provider<EntryRepository> entryRepositoryProvider;
  private final Provider<ContentAutoDownloader> contentAutoDownloaderProvider;
  private final Provider<ThemeManager> themeManagerProvider;
  private final Provider<DocumentRepository> documentRepositoryProvider;
  private final Provider<Navigator> navigatorProvider;

  public BrandListViewModel_Factory(
      MembersInjector<BrandListViewModel> brandListViewModelMembersInjector,
      Provider<BrandListCardViewModel> brandListCardViewModelProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<ContentAutoDownloader> contentAutoDownloaderProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<Navigator> navigatorProvider) {
    // These checks run only with JVM assertions enabled. Without them, a null provider is stored
    // and fails later when get() calls it.
    assert brandListViewModelMembersInjector != null;
    this.brandListViewModelMembersInjector = brandListViewModelMembersInjector;
    assert brandListCardViewModelProvider != null;
    this.brandListCardViewModelProvider = brandListCardViewModelProvider;
    assert entryRepositoryProvider != null;
    this.entryRepositoryProvider = entryRepositoryProvider;
    assert contentAutoDownloaderProvider != null;
    this.contentAutoDownloaderProvider = contentAutoDownloaderProvider;
    assert themeManagerProvider != null;
    this.themeManagerProvider = themeManagerProvider;
    assert documentRepositoryProvider != null;
    this.documentRepositoryProvider = documentRepositoryProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final BrandListViewModel get() {
    // The argument order must match the constructor: card provider, entry repository, downloader,
    // theme manager, document repository, navigator.
    return MembersInjectors.injectMembers(
        brandListViewModelMembersInjector,
        new BrandListViewModel(
            brandListCardViewModelProvider,
            entryRepositoryProvider.get(),
            contentAutoDownloaderProvider.get(),
            themeManagerProvider.get(),
            documentRepositoryProvider.get(),
            navigatorProvider.get()));
  }

  public static Factory<BrandListViewModel> create(
      MembersInjector<BrandListViewModel> brandListViewModelMembersInjector,
      Provider<BrandListCardViewModel> brandListCardViewModelProvider,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<ContentAutoDownloader> contentAutoDownloaderProvider,
      Provider<ThemeManager> themeManagerProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<Navigator> navigatorProvider) {
    // Passes its arguments straight to the constructor in the same order.
    return new BrandListViewModel_Factory(
        brandListViewModelMembersInjector,
        brandListCardViewModelProvider,
        entryRepositoryProvider,
        contentAutoDownloaderProvider,
        themeManagerProvider,
        documentRepositoryProvider,
        navigatorProvider);
  }
}
