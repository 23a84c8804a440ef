/*
 * Dagger factory that builds a ManifestObserver from a Context provider and a FileDownloadManager
 * provider. Each get() call constructs a new observer, which at once resolves the manifest path
 * and publishes its first value.
 */
package com.dalralix.virtualrace.gameengine;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManifestObserver_Factory implements Factory<ManifestObserver> {
  private final Provider<Context> contextProvider;
  private final Provider<FileDownloadManager> fileDownloadManagerProvider;

  public ManifestObserver_Factory(
      Provider<Context> contextProvider,
      Provider<FileDownloadManager> fileDownloadManagerProvider) {
    // These asserts take effect only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fileDownloadManagerProvider != null;
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
  }

  @Override
  public ManifestObserver get() {
    return new ManifestObserver(contextProvider.get(), fileDownloadManagerProvider.get());
  }

  public static Factory<ManifestObserver> create(
      Provider<Context> contextProvider, Provider<FileDownloadManager> fileDownloadManagerProvider) {
    return new ManifestObserver_Factory(contextProvider, fileDownloadManagerProvider);
  }
}
