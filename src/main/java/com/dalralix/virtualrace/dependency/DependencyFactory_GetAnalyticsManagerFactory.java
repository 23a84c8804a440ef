/*
 * Turns DependencyFactory.getAnalyticsManager into a Factory: get() resolves a Context from its
 * provider at call time and hands it to the module. The class keeps no instance, so each get()
 * calls the module again. The asserts run only when JVM assertions are enabled.
 */
package com.dalralix.virtualrace.dependency;

import android.content.Context;

import com.dalralix.virtualrace.utils.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds an AnalyticsManager from the module using the provided Context.
 */
public final class DependencyFactory_GetAnalyticsManagerFactory
    implements Factory<AnalyticsManager> {
  private final DependencyFactory module;

  private final Provider<Context> contextProvider;

  public DependencyFactory_GetAnalyticsManagerFactory(
      DependencyFactory module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.getAnalyticsManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsManager> create(
      DependencyFactory module, Provider<Context> contextProvider) {
    return new DependencyFactory_GetAnalyticsManagerFactory(module, contextProvider);
  }
}
