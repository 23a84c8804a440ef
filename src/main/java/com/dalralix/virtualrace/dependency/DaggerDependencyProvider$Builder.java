/*
 * Collects the one DependencyFactory that DaggerDependencyProvider needs. The setter rejects null
 * through Preconditions.checkNotNull and returns the builder so calls can be chained. build()
 * throws IllegalStateException if the factory was never set.
 */
package com.dalralix.virtualrace.dependency;

import dagger.internal.Preconditions;

public final class DaggerDependencyProvider$Builder {
  DependencyFactory dependencyFactory;

  DaggerDependencyProvider$Builder() {
  }

  public final DependencyProvider build() {
    if (dependencyFactory == null) {
      throw new IllegalStateException(DependencyFactory.class.getCanonicalName() + " must be set");
    }
    return new DaggerDependencyProvider(this);
  }

  public final DaggerDependencyProvider$Builder dependencyFactory(
      DependencyFactory dependencyFactory) {
    this.dependencyFactory = Preconditions.checkNotNull(dependencyFactory);
    return this;
  }
}
