/*
 * Supplies GoogleFitManager objects by giving DependencyFactory.getGoogleFitManager the Context
 * from the injected provider on each get() call, and refusing a null result.
 */
package com.dalralix.virtualrace.dependency;

import android.content.Context;

import com.dalralix.virtualrace.run.fit.GoogleFitManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetGoogleFitManagerFactory
    implements Factory<GoogleFitManager> {
  private final DependencyFactory module;

  private final Provider<Context> contextProvider;

  public DependencyFactory_GetGoogleFitManagerFactory(
      DependencyFactory module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleFitManager get() {
    // The Context provider is consulted and the module method runs on every call, because this
    // factory holds no cached instance; a null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getGoogleFitManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleFitManager> create(
      DependencyFactory module, Provider<Context> contextProvider) {
    return new DependencyFactory_GetGoogleFitManagerFactory(module, contextProvider);
  }
}
