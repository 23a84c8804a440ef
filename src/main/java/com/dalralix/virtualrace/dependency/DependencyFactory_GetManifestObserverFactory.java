/*
 * Supplies ManifestObserver objects by passing a Context and a FileDownloadManager, each from an
 * injected provider, to DependencyFactory.getManifestObserver. The constructor stores the module
 * and both providers. Each get() asks both providers again and throws if the module returns null.
 */
package com.dalralix.virtualrace.dependency;

import android.content.Context;

import com.dalralix.virtualrace.gameengine.FileDownloadManager;
import com.dalralix.virtualrace.gameengine.ManifestObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetManifestObserverFactory
    implements Factory<ManifestObserver> {
  private final DependencyFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<FileDownloadManager> fileDownloadManagerProvider;

  public DependencyFactory_GetManifestObserverFactory(
      DependencyFactory module,
      Provider<Context> contextProvider,
      Provider<FileDownloadManager> fileDownloadManagerProvider) {
    // These are plain assert statements: they reject a null argument only when assertions are
    // enabled, and otherwise let it through until get() dereferences it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fileDownloadManagerProvider != null;
    this.fileDownloadManagerProvider = fileDownloadManagerProvider;
  }

  @Override
  public ManifestObserver get() {
    // The Context is requested before the FileDownloadManager because arguments are evaluated left
    // to right; the module method runs anew on each call, and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.getManifestObserver(contextProvider.get(), fileDownloadManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManifestObserver> create(
      DependencyFactory module,
      Provider<Context> contextProvider,
      Provider<FileDownloadManager> fileDownloadManagerProvider) {
    return new DependencyFactory_GetManifestObserverFactory(
        module, contextProvider, fileDownloadManagerProvider);
  }
}
