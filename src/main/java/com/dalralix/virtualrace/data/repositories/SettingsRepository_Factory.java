/*
 * Dagger factory that builds a new SettingsRepository on every get(), passing the Context its
 * provider supplies at that moment.
 */
package com.dalralix.virtualrace.data.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepository_Factory implements Factory<SettingsRepository> {
  private final Provider<Context> contextProvider;

  public SettingsRepository_Factory(Provider<Context> contextProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsRepository get() {
    return new SettingsRepository(contextProvider.get());
  }

  public static Factory<SettingsRepository> create(Provider<Context> contextProvider) {
    return new SettingsRepository_Factory(contextProvider);
  }
}
