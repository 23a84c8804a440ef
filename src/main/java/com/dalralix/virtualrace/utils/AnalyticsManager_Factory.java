/*
 * Builds an AnalyticsManager for dependency injection. It takes the Context from a provider each
 * time get() is called, so every call yields a new manager.
 */
package com.dalralix.virtualrace.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  private final Provider<Context> contextProvider;

  public AnalyticsManager_Factory(Provider<Context> contextProvider) {
    // The assert only runs when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final AnalyticsManager get() {
    return new AnalyticsManager(contextProvider.get());
  }

  public static Factory<AnalyticsManager> create(Provider<Context> contextProvider) {
    return new AnalyticsManager_Factory(contextProvider);
  }
}
