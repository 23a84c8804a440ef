package com.dalralix.virtualrace.dependency;

import android.content.Context;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds a BackgroundSyncManager through the module from the Context and the
 * AuthRepository.
 */
public final class DependencyFactory_GetBackgroundSyncManagerFactory
    implements Factory<BackgroundSyncManager> {
  private final DependencyFactory module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public DependencyFactory_GetBackgroundSyncManagerFactory(
      DependencyFactory module,
      Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public BackgroundSyncManager get() {
    return Preconditions.checkNotNull(
        module.getBackgroundSyncManager(contextProvider.get(), authRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BackgroundSyncManager> create(
      DependencyFactory module,
      Provider<Context> contextProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new DependencyFactory_GetBackgroundSyncManagerFactory(
        module, contextProvider, authRepositoryProvider);
  }
}
