/*
 * Dagger factory that creates a BootOrUpdateHandler, taking its three dependencies from their
 * providers at the moment get is called rather than when the factory itself is built.
 */
package com.dalralix.virtualrace;

import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.gameengine.FileDownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new BootOrUpdateHandler on every get from the download manager and repository
 * providers.
 */
public final class BootOrUpdateHandler_Factory implements Factory<BootOrUpdateHandler> {
  /**
   * Held as providers, not instances, so each get takes whatever the graph supplies at that
   * moment; whether that is a shared object depends on how each provider is scoped.
   */
  private final Provider<FileDownloadManager> fileDownloadManagerProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<DocumentDownloadRepository> documentDownloadRepositoryProvider;

  public BootOrUpdateHandler_Factory(
      Provider<FileDownloadManager> fileDownloadManagerProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<DocumentDownloadRepository> documentDownloadRepositoryProvider) {
    // The asserts check only when JVM assertions are enabled; otherwise the provider is stored as
    // given.
    assert fileDownloadManagerProvider != null;
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
    assert documentRepositoryProvider != null;
    this.documentRepositoryProvider = documentRepositoryProvider;
    assert documentDownloadRepositoryProvider != null;
    this.documentDownloadRepositoryProvider = documentDownloadRepositoryProvider;
  }

  @Override
  public BootOrUpdateHandler get() {
    // A fresh handler is built on every call, and the provider order here must match the handler
    // constructor's parameters: download manager, document repository, download repository.
    return new BootOrUpdateHandler(
        fileDownloadManagerProvider.get(),
        documentRepositoryProvider.get(),
        documentDownloadRepositoryProvider.get());
  }

  /**
   * Static creator that forwards to the constructor and returns the factory under its Factory
   * interface.
   */
  public static Factory<BootOrUpdateHandler> create(
      Provider<FileDownloadManager> fileDownloadManagerProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<DocumentDownloadRepository> documentDownloadRepositoryProvider) {
    return new BootOrUpdateHandler_Factory(
        fileDownloadManagerProvider, documentRepositoryProvider, documentDownloadRepositoryProvider);
  }
}
