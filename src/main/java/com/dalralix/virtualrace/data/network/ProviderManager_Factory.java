/*
 * Creates a ProviderManager for Dagger by handing it the five Provider objects themselves rather
 * than their values. As a result, no network provider is built until ProviderManager.init() calls
 * get(). The static create method just wraps the same five arguments.
 */
package com.dalralix.virtualrace.data.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderManager_Factory implements Factory<ProviderManager> {
  private final Provider<BrandProvider> brandProvider;

  private final Provider<EntryProvider> entryProvider;

  private final Provider<EventProvider> eventProvider;

  private final Provider<RunProvider> runProvider;

  private final Provider<NewsItemProvider> newsItemProvider;

  public ProviderManager_Factory(
      Provider<BrandProvider> brandProvider,
      Provider<EntryProvider> entryProvider,
      Provider<EventProvider> eventProvider,
      Provider<RunProvider> runProvider,
      Provider<NewsItemProvider> newsItemProvider) {
    // Unlike the other factories here there is no members injector. The null checks are asserts
    // that only run with assertions enabled.
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert entryProvider != null;
    this.entryProvider = entryProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    assert runProvider != null;
    this.runProvider = runProvider;
    assert newsItemProvider != null;
    this.newsItemProvider = newsItemProvider;
  }

  @Override
  public ProviderManager get() {
    // Each call returns a new ProviderManager sharing the same five Provider objects.
    return new ProviderManager(
        brandProvider, entryProvider, eventProvider, runProvider, newsItemProvider);
  }

  public static Factory<ProviderManager> create(
      Provider<BrandProvider> brandProvider,
      Provider<EntryProvider> entryProvider,
      Provider<EventProvider> eventProvider,
      Provider<RunProvider> runProvider,
      Provider<NewsItemProvider> newsItemProvider) {
    return new ProviderManager_Factory(
        brandProvider, entryProvider, eventProvider, runProvider, newsItemProvider);
  }
}
