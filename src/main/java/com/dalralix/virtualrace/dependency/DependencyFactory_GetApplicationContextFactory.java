/*
 * Turns DependencyFactory.getApplicationContext into a Factory; each get() asks the module again,
 * which returns the same Application every time.
 */
package com.dalralix.virtualrace.dependency;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the application Context; it takes no providers, only the module.
 */
public final class DependencyFactory_GetApplicationContextFactory implements Factory<Context> {
  private final DependencyFactory module;

  public DependencyFactory_GetApplicationContextFactory(DependencyFactory module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.getApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(DependencyFactory module) {
    return new DependencyFactory_GetApplicationContextFactory(module);
  }
}
