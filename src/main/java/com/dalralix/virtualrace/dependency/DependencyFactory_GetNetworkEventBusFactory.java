/*
 * Supplies NetworkEventBus objects by calling DependencyFactory.getNetworkEventBus, which takes no
 * arguments, so the module is the only state held.
 */
package com.dalralix.virtualrace.dependency;

import com.dalralix.virtualrace.data.network.events.NetworkEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DependencyFactory_GetNetworkEventBusFactory
    implements Factory<NetworkEventBus> {
  private final DependencyFactory module;

  public DependencyFactory_GetNetworkEventBusFactory(DependencyFactory module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkEventBus get() {
    // The module is called again on every get(); a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getNetworkEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkEventBus> create(DependencyFactory module) {
    return new DependencyFactory_GetNetworkEventBusFactory(module);
  }
}
