/*
 * Builds DocumentRepository instances for Dagger. Each get call pulls one value from each of the
 * five providers and passes them to the constructor in its parameter order: context, file download
 * manager, download repository, document manager, manifest observer. The providers are stored when
 * the factory is built. They are checked for null only by assert statements, which run only when
 * assertions are enabled. The static create method does no more than call the constructor.
 */
package com.dalralix.virtualrace.data.repositories;

import android.content.Context;

import com.dalralix.virtualrace.gameengine.FileDownloadManager;
import com.dalralix.virtualrace.gameengine.ManifestObserver;
import com.dalralix.virtualrace.gameengine.SimpleDocumentManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentRepository_Factory implements Factory<DocumentRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<FileDownloadManager> fileDownloadManagerProvider;

  private final Provider<DocumentDownloadRepository> downloadRepositoryProvider;

  private final Provider<SimpleDocumentManager> simpleDocumentManagerProvider;

  private final Provider<ManifestObserver> manifestObserverProvider;

  public DocumentRepository_Factory(
      Provider<Context> contextProvider,
      Provider<FileDownloadManager> fileDownloadManagerProvider,
      Provider<DocumentDownloadRepository> downloadRepositoryProvider,
      Provider<SimpleDocumentManager> simpleDocumentManagerProvider,
      Provider<ManifestObserver> manifestObserverProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fileDownloadManagerProvider != null;
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
    assert downloadRepositoryProvider != null;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    assert simpleDocumentManagerProvider != null;
    this.simpleDocumentManagerProvider = simpleDocumentManagerProvider;
    assert manifestObserverProvider != null;
    this.manifestObserverProvider = manifestObserverProvider;
  }

  @Override
  public DocumentRepository get() {
    // A new repository is built on every call, so any single shared instance has to come from
    // scoping outside this factory.
    return new DocumentRepository(
        contextProvider.get(),
        fileDownloadManagerProvider.get(),
        downloadRepositoryProvider.get(),
        simpleDocumentManagerProvider.get(),
        manifestObserverProvider.get());
  }

  public static Factory<DocumentRepository> create(
      Provider<Context> contextProvider,
      Provider<FileDownloadManager> fileDownloadManagerProvider,
      Provider<DocumentDownloadRepository> downloadRepositoryProvider,
      Provider<SimpleDocumentManager> simpleDocumentManagerProvider,
      Provider<ManifestObserver> manifestObserverProvider) {
    return new DocumentRepository_Factory(
        contextProvider,
        fileDownloadManagerProvider,
        downloadRepositoryProvider,
        simpleDocumentManagerProvider,
        manifestObserverProvider);
  }
}
