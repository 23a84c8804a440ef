/*
 * Supplies SettingsRepository objects by passing the Context from the injected provider to
 * DependencyFactory.getSettingsRepository on each get(), and rejecting a null result.
 */
package com.dalralix.virtualrace.dependency;

import android.content.Context;

import com.dalralix.virtualrace.data.repositories.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetSettingsRepositoryFactory
    implements Factory<SettingsRepository> {
  private final DependencyFactory module;

  private final Provider<Context> contextProvider;

  public DependencyFactory_GetSettingsRepositoryFactory(
      DependencyFactory module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsRepository get() {
    // Both the Context provider and getSettingsRepository are called again on each get(), because
    // this factory keeps no result; a null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getSettingsRepository(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsRepository> create(
      DependencyFactory module, Provider<Context> contextProvider) {
    return new DependencyFactory_GetSettingsRepositoryFactory(module, contextProvider);
  }
}
