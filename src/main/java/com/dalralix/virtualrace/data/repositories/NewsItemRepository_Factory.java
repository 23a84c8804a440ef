/*
 * Builds NewsItemRepository instances for dependency injection. The constructor takes the Realm
 * provider first and the bus second, matching the repository's constructor order. get() passes the
 * Realm provider through unchanged, resolves the bus once per instance and then applies the
 * members injector. The assert null checks only run when assertions are enabled.
 */
package com.dalralix.virtualrace.data.repositories;

import com.dalralix.virtualrace.data.network.events.NetworkEventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.realm.Realm;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} implementation for
 * {@link com.dalralix.virtualrace.data.repositories.NewsItemRepository}.
 */
public final class NewsItemRepository_Factory implements Factory<NewsItemRepository> {
  private final MembersInjector<NewsItemRepository> newsItemRepositoryMembersInjector;

  private final Provider<Realm> realmProvider;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  public NewsItemRepository_Factory(
      MembersInjector<NewsItemRepository> newsItemRepositoryMembersInjector,
      Provider<Realm> realmProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    assert newsItemRepositoryMembersInjector != null;
    this.newsItemRepositoryMembersInjector = newsItemRepositoryMembersInjector;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert networkEventBusProvider != null;
    this.networkEventBusProvider = networkEventBusProvider;
  }

  @Override
  public final NewsItemRepository get() {
    return MembersInjectors.injectMembers(
        newsItemRepositoryMembersInjector,
        new NewsItemRepository(realmProvider, networkEventBusProvider.get()));
  }

  /**
   * Static factory method that just forwards the providers to the constructor; nothing is resolved
   * until get().
   */
  public static Factory<NewsItemRepository> create(
      MembersInjector<NewsItemRepository> newsItemRepositoryMembersInjector,
      Provider<Realm> realmProvider,
      Provider<NetworkEventBus> networkEventBusProvider) {
    return new NewsItemRepository_Factory(
        newsItemRepositoryMembersInjector, realmProvider, networkEventBusProvider);
  }
}
