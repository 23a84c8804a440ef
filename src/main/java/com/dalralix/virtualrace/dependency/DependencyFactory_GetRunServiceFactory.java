/*
 * Supplies RunService objects by handing the ZombieLinkClient from the injected provider to
 * DependencyFactory.getRunService on each get(), and refusing a null result.
 */
package com.dalralix.virtualrace.dependency;

import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.API.endpoints.RunService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetRunServiceFactory implements Factory<RunService> {
  private final DependencyFactory module;

  private final Provider<ZombieLinkClient> clientProvider;

  public DependencyFactory_GetRunServiceFactory(
      DependencyFactory module, Provider<ZombieLinkClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public RunService get() {
    // No instance is cached: the client provider is asked and getRunService runs on every call,
    // and a null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getRunService(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RunService> create(
      DependencyFactory module, Provider<ZombieLinkClient> clientProvider) {
    return new DependencyFactory_GetRunServiceFactory(module, clientProvider);
  }
}
