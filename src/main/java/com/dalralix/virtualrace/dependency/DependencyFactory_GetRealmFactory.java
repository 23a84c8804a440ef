package com.dalralix.virtualrace.dependency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

/**
 * Dagger factory for Realm; each get() asks the module for a new instance.
 */
public final class DependencyFactory_GetRealmFactory implements Factory<Realm> {
  private final DependencyFactory module;

  public DependencyFactory_GetRealmFactory(DependencyFactory module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Realm get() {
    return Preconditions.checkNotNull(
        module.getRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Realm> create(DependencyFactory module) {
    return new DependencyFactory_GetRealmFactory(module);
  }
}
