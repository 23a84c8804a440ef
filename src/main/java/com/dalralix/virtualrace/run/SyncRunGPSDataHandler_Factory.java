/*
 * Dagger factory that builds a new SyncRunGPSDataHandler on every get, using whatever RunProvider
 * the provider supplies at that moment. create is a static shortcut for the constructor.
 */
package com.dalralix.virtualrace.run;

import com.dalralix.virtualrace.data.network.RunProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncRunGPSDataHandler_Factory implements Factory<SyncRunGPSDataHandler> {
  private final Provider<RunProvider> runProvider;

  public SyncRunGPSDataHandler_Factory(Provider<RunProvider> runProvider) {
    // Checked only when Java assertions are enabled.
    assert runProvider != null;
    this.runProvider = runProvider;
  }

  @Override
  public final SyncRunGPSDataHandler get() {
    return new SyncRunGPSDataHandler(runProvider.get());
  }

  public static Factory<SyncRunGPSDataHandler> create(Provider<RunProvider> runProvider) {
    return new SyncRunGPSDataHandler_Factory(runProvider);
  }
}
