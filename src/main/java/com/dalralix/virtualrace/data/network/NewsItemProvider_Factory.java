/*
 * Builds a NewsItemProvider for Dagger by fetching a NetworkEventBus, EntryService and
 * NewsItemRepository from their providers, calling the constructor, then applying the members
 * injector before returning the object. The static create method just wraps the four arguments in
 * a new factory.
 */
package com.dalralix.virtualrace.data.network;

import com.dalralix.virtualrace.API.endpoints.EntryService;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.NewsItemRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewsItemProvider_Factory implements Factory<NewsItemProvider> {
  private final MembersInjector<NewsItemProvider> newsItemProviderMembersInjector;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private final Provider<EntryService> entryServiceProvider;

  private final Provider<NewsItemRepository> newsItemRepositoryProvider;

  public NewsItemProvider_Factory(
      MembersInjector<NewsItemProvider> newsItemProviderMembersInjector,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<EntryService> entryServiceProvider,
      Provider<NewsItemRepository> newsItemRepositoryProvider) {
    // Each null check is an assert, so it only runs when the JVM has assertions enabled; otherwise
    // a null provider shows up as an exception inside get().
    assert newsItemProviderMembersInjector != null;
    this.newsItemProviderMembersInjector = newsItemProviderMembersInjector;
    assert networkEventBusProvider != null;
    this.networkEventBusProvider = networkEventBusProvider;
    assert entryServiceProvider != null;
    this.entryServiceProvider = entryServiceProvider;
    assert newsItemRepositoryProvider != null;
    this.newsItemRepositoryProvider = newsItemRepositoryProvider;
  }

  @Override
  public NewsItemProvider get() {
    // Every call constructs a new NewsItemProvider, and that constructor registers its consumer on
    // the bus it receives. Calling get() twice with the same bus therefore leaves two
    // registrations for LoadNewsItemEvent. Arguments are evaluated left to right, so the bus is
    // fetched first.
    return MembersInjectors.injectMembers(
        newsItemProviderMembersInjector,
        new NewsItemProvider(
            networkEventBusProvider.get(),
            entryServiceProvider.get(),
            newsItemRepositoryProvider.get()));
  }

  public static Factory<NewsItemProvider> create(
      MembersInjector<NewsItemProvider> newsItemProviderMembersInjector,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<EntryService> entryServiceProvider,
      Provider<NewsItemRepository> newsItemRepositoryProvider) {
    return new NewsItemProvider_Factory(
        newsItemProviderMembersInjector,
        networkEventBusProvider,
        entryServiceProvider,
        newsItemRepositoryProvider);
  }
}
