package com.dalralix.virtualrace.dependency;

import com.dalralix.virtualrace.gameengine.api.DownloadServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for DownloadServiceFactory; it takes no providers, only the module.
 */
public final class DependencyFactory_GetDownloadServiceFactoryFactory
    implements Factory<DownloadServiceFactory> {
  private final DependencyFactory module;

  public DependencyFactory_GetDownloadServiceFactoryFactory(DependencyFactory module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DownloadServiceFactory get() {
    return Preconditions.checkNotNull(
        module.getDownloadServiceFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DownloadServiceFactory> create(DependencyFactory module) {
    return new DependencyFactory_GetDownloadServiceFactoryFactory(module);
  }
}
