/*
 * A factory that builds a new SyncNewsContentHandler on every get call, taking the current
 * NewsItemProvider and EntryRepository from their providers at that moment. The static create
 * method builds the factory from the two providers.
 */
package com.dalralix.virtualrace.data;

import com.dalralix.virtualrace.data.network.NewsItemProvider;
import com.dalralix.virtualrace.data.repositories.EntryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncNewsContentHandler_Factory implements Factory<SyncNewsContentHandler> {
  private final Provider<NewsItemProvider> newsProvider;
  private final Provider<EntryRepository> entryRepositoryProvider;

  public SyncNewsContentHandler_Factory(
      Provider<NewsItemProvider> newsProvider,
      Provider<EntryRepository> entryRepositoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert newsProvider != null;
    this.newsProvider = newsProvider;
    assert entryRepositoryProvider != null;
    this.entryRepositoryProvider = entryRepositoryProvider;
  }

  @Override
  public final SyncNewsContentHandler get() {
    // Nothing is cached: each call creates a handler with its own latch and exception holder.
    return new SyncNewsContentHandler(newsProvider.get(), entryRepositoryProvider.get());
  }

  public static Factory<SyncNewsContentHandler> create(
      Provider<NewsItemProvider> newsProvider,
      Provider<EntryRepository> entryRepositoryProvider) {
    return new SyncNewsContentHandler_Factory(newsProvider, entryRepositoryProvider);
  }
}
