package com.dalralix.virtualrace.sync;

import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ContentAutoDownloader on every get from the two repository providers.
 */
public final class ContentAutoDownloader_Factory implements Factory<ContentAutoDownloader> {
  private final Provider<DocumentDownloadRepository> documentDownloadRepositoryProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  public ContentAutoDownloader_Factory(
      Provider<DocumentDownloadRepository> documentDownloadRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider) {
    assert documentDownloadRepositoryProvider != null;
    this.documentDownloadRepositoryProvider = documentDownloadRepositoryProvider;
    assert documentRepositoryProvider != null;
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public ContentAutoDownloader get() {
    return new ContentAutoDownloader(
        documentDownloadRepositoryProvider.get(), documentRepositoryProvider.get());
  }

  public static Factory<ContentAutoDownloader> create(
      Provider<DocumentDownloadRepository> documentDownloadRepositoryProvider,
      Provider<DocumentRepository> documentRepositoryProvider) {
    return new ContentAutoDownloader_Factory(
        documentDownloadRepositoryProvider, documentRepositoryProvider);
  }
}
