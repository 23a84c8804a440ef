/*
 * Supplies ZombieLinkClient instances for dependency injection; each get call builds a new client,
 * with its own OkHttp stack, around the AuthRepository that the provider returns.
 */
package com.dalralix.virtualrace.API;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZombieLinkClient_Factory implements Factory<ZombieLinkClient> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public ZombieLinkClient_Factory(Provider<AuthRepository> authRepositoryProvider) {
    // Checked only when Java assertions are enabled.
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public final ZombieLinkClient get() {
    return new ZombieLinkClient(authRepositoryProvider.get());
  }

  public static Factory<ZombieLinkClient> create(Provider<AuthRepository> authRepositoryProvider) {
    return new ZombieLinkClient_Factory(authRepositoryProvider);
  }
}
