/*
 * Supplies ThemeManager objects by giving DependencyFactory.getThemeManager the Context from the
 * injected provider on each get(), and refusing a null result.
 */
package com.dalralix.virtualrace.dependency;

import android.content.Context;

import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetThemeManagerFactory implements Factory<ThemeManager> {
  private final DependencyFactory module;

  private final Provider<Context> contextProvider;

  public DependencyFactory_GetThemeManagerFactory(
      DependencyFactory module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ThemeManager get() {
    // The module method runs on every call with a freshly requested Context, since nothing is
    // cached here; a null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getThemeManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThemeManager> create(
      DependencyFactory module, Provider<Context> contextProvider) {
    return new DependencyFactory_GetThemeManagerFactory(module, contextProvider);
  }
}
