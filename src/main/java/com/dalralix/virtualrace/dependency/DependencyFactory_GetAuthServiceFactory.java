package com.dalralix.virtualrace.dependency;

import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.API.endpoints.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AuthService, created by the module from the client.
 */
public final class DependencyFactory_GetAuthServiceFactory implements Factory<AuthService> {
  private final DependencyFactory module;

  private final Provider<ZombieLinkClient> clientProvider;

  public DependencyFactory_GetAuthServiceFactory(
      DependencyFactory module, Provider<ZombieLinkClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public AuthService get() {
    return Preconditions.checkNotNull(
        module.getAuthService(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthService> create(
      DependencyFactory module, Provider<ZombieLinkClient> clientProvider) {
    return new DependencyFactory_GetAuthServiceFactory(module, clientProvider);
  }
}
