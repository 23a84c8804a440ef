/*
 * Builds RunRecorder instances for dependency injection through Dagger's Factory interface. Each
 * get call asks every provider for its current value and passes the values to a new RunRecorder,
 * so nothing is cached here. The sync manager is the exception: it is wrapped with
 * DoubleCheck.lazy, so the recorder receives a Lazy that resolves the provider on first use and
 * then keeps returning that same instance. create is a static shortcut to the constructor with the
 * same arguments.
 */
package com.dalralix.virtualrace.run;

import com.dalralix.virtualrace.data.repositories.RunDescriptionRepository;
import com.dalralix.virtualrace.data.repositories.RunLocationRepository;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.run.fit.GoogleFitManager;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunRecorder_Factory implements Factory<RunRecorder> {
  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<RunLocationRepository> runLocationRepositoryProvider;

  private final Provider<RunDescriptionRepository> runDescriptionRepositoryProvider;

  private final Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider;

  private final Provider<GoogleFitManager> googleFitManagerProvider;

  public RunRecorder_Factory(
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<RunDescriptionRepository> runDescriptionRepositoryProvider,
      Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider,
      Provider<GoogleFitManager> googleFitManagerProvider) {
    // These checks only run when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later in get.
    assert runRepositoryProvider != null;
    this.runRepositoryProvider = runRepositoryProvider;
    assert runLocationRepositoryProvider != null;
    this.runLocationRepositoryProvider = runLocationRepositoryProvider;
    assert runDescriptionRepositoryProvider != null;
    this.runDescriptionRepositoryProvider = runDescriptionRepositoryProvider;
    assert backgroundSyncManagerLazyProvider != null;
    this.backgroundSyncManagerLazyProvider = backgroundSyncManagerLazyProvider;
    assert googleFitManagerProvider != null;
    this.googleFitManagerProvider = googleFitManagerProvider;
  }

  @Override
  public final RunRecorder get() {
    // A new recorder is built on every call, and each provider's get decides whether its
    // dependency is shared.
    return new RunRecorder(
        runRepositoryProvider.get(),
        runLocationRepositoryProvider.get(),
        runDescriptionRepositoryProvider.get(),
        DoubleCheck.lazy(backgroundSyncManagerLazyProvider),
        googleFitManagerProvider.get());
  }

  /**
   * Behaves the same as calling the constructor directly.
   */
  public static Factory<RunRecorder> create(
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<RunDescriptionRepository> runDescriptionRepositoryProvider,
      Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider,
      Provider<GoogleFitManager> googleFitManagerProvider) {
    return new RunRecorder_Factory(
        runRepositoryProvider,
        runLocationRepositoryProvider,
        runDescriptionRepositoryProvider,
        backgroundSyncManagerLazyProvider,
        googleFitManagerProvider);
  }
}
