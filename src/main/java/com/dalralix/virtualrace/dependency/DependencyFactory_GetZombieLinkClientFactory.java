/*
 * Supplies ZombieLinkClient objects by taking an AuthRepository from its provider on each get()
 * and passing it to the module's getZombieLinkClient. A null result is rejected there, while the
 * static proxy calls the same module method directly with a caller-given AuthRepository and no
 * null check.
 */
package com.dalralix.virtualrace.dependency;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.API.ZombieLinkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetZombieLinkClientFactory
  implements Factory<ZombieLinkClient> {
  private final DependencyFactory module;

  private final Provider<AuthRepository> authRepositoryProvider;

  public DependencyFactory_GetZombieLinkClientFactory(
      DependencyFactory module, Provider<AuthRepository> authRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null module or provider
    // is stored and fails later in get().
    assert module != null;
    this.module = module;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public ZombieLinkClient get() {
    // A fresh provider lookup happens on every call; a null client from the module throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.getZombieLinkClient(authRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ZombieLinkClient> create(
      DependencyFactory module, Provider<AuthRepository> authRepositoryProvider) {
    return new DependencyFactory_GetZombieLinkClientFactory(module, authRepositoryProvider);
  }

  /** Proxies {@link DependencyFactory#getZombieLinkClient(AuthRepository)}. */
  public static ZombieLinkClient proxyGetZombieLinkClient(
      DependencyFactory instance, AuthRepository authRepository) {
    return instance.getZombieLinkClient(authRepository);
  }
}
