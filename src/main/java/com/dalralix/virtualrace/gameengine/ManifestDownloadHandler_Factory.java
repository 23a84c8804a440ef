/*
 * Dagger factory that builds a ManifestDownloadHandler from five providers. The constructor stores
 * the providers. get() asks each one for a value in constructor order and returns a new handler on
 * every call. create() is a static shortcut for the constructor. The handler's constructor reads
 * the authentication flow from AuthRepository immediately, so that provider must be able to supply
 * a repository by the time get() runs.
 */
package com.dalralix.virtualrace.gameengine;

import android.content.Context;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.gameengine.api.DownloadServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManifestDownloadHandler_Factory implements Factory<ManifestDownloadHandler> {
  private final Provider<Context> contextProvider;
  private final Provider<DownloadServiceFactory> downloadServiceFactoryProvider;
  private final Provider<ManifestObserver> manifestObserverProvider;
  private final Provider<BinaryFileWriter> binaryFileWriterProvider;
  private final Provider<AuthRepository> authRepositoryProvider;

  public ManifestDownloadHandler_Factory(
      Provider<Context> contextProvider,
      Provider<DownloadServiceFactory> downloadServiceFactoryProvider,
      Provider<ManifestObserver> manifestObserverProvider,
      Provider<BinaryFileWriter> binaryFileWriterProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    // These asserts reject a null provider only when the JVM runs with assertions enabled.
    // Otherwise a null is stored and fails later inside get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert downloadServiceFactoryProvider != null;
    this.downloadServiceFactoryProvider = downloadServiceFactoryProvider;
    assert manifestObserverProvider != null;
    this.manifestObserverProvider = manifestObserverProvider;
    assert binaryFileWriterProvider != null;
    this.binaryFileWriterProvider = binaryFileWriterProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ManifestDownloadHandler get() {
    // Nothing is cached here: two calls yield two handlers, each with its own authentication state
    // and subscription.
    return new ManifestDownloadHandler(
        contextProvider.get(),
        downloadServiceFactoryProvider.get(),
        manifestObserverProvider.get(),
        binaryFileWriterProvider.get(),
        authRepositoryProvider.get());
  }

  public static Factory<ManifestDownloadHandler> create(
      Provider<Context> contextProvider,
      Provider<DownloadServiceFactory> downloadServiceFactoryProvider,
      Provider<ManifestObserver> manifestObserverProvider,
      Provider<BinaryFileWriter> binaryFileWriterProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new ManifestDownloadHandler_Factory(
        contextProvider,
        downloadServiceFactoryProvider,
        manifestObserverProvider,
        binaryFileWriterProvider,
        authRepositoryProvider);
  }
}
