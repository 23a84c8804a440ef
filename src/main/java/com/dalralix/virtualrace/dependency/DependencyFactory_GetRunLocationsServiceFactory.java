/*
 * Supplies RunLocationsService objects by passing the ZombieLinkClient from the injected provider
 * to DependencyFactory.getRunLocationsService on each get(), and rejecting a null result.
 */
package com.dalralix.virtualrace.dependency;

import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.API.endpoints.RunLocationsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetRunLocationsServiceFactory
    implements Factory<RunLocationsService> {
  private final DependencyFactory module;

  private final Provider<ZombieLinkClient> clientProvider;

  public DependencyFactory_GetRunLocationsServiceFactory(
      DependencyFactory module, Provider<ZombieLinkClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public RunLocationsService get() {
    // The client provider is asked again on each call and getRunLocationsService runs each time,
    // so this factory caches nothing; a null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.getRunLocationsService(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RunLocationsService> create(
      DependencyFactory module, Provider<ZombieLinkClient> clientProvider) {
    return new DependencyFactory_GetRunLocationsServiceFactory(module, clientProvider);
  }
}
