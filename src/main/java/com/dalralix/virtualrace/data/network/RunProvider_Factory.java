/*
 * Builds a RunProvider for Dagger from twelve constructor arguments. get() fetches the event bus,
 * the upload mapper, five repositories, two services, the manifest observer and an Android Context
 * from their providers, and wraps the BackgroundSyncManager provider in a lazy holder. It then
 * constructs the RunProvider and applies the members injector. The static create method only
 * forwards its thirteen arguments to the constructor, and no RunProvider is built until get() is
 * called.
 */
package com.dalralix.virtualrace.data.network;

import android.content.Context;

import com.dalralix.virtualrace.API.data.RunUploadModelMapper;
import com.dalralix.virtualrace.API.endpoints.RunLocationsService;
import com.dalralix.virtualrace.API.endpoints.RunService;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.data.repositories.EventRepository;
import com.dalralix.virtualrace.data.repositories.RunDescriptionRepository;
import com.dalralix.virtualrace.data.repositories.RunLocationRepository;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.gameengine.ManifestObserver;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RunProvider_Factory implements Factory<RunProvider> {
  /**
   * Applied to each new RunProvider only after construction, so anything it sets is not yet
   * present while the RunProvider constructor runs.
   */
  private final MembersInjector<RunProvider> runProviderMembersInjector;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private final Provider<RunUploadModelMapper> runUploadModelMapperProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<RunLocationRepository> runLocationRepositoryProvider;

  private final Provider<RunDescriptionRepository> runDescriptionRepositoryProvider;

  /**
   * The RunService and RunLocationsService instances are fetched from these providers again on
   * every get().
   */
  private final Provider<RunService> runServiceProvider;

  private final Provider<RunLocationsService> runLocationsServiceProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<ManifestObserver> manifestObserverProvider;

  /**
   * Supplies the Android Context passed straight to the RunProvider constructor on each get().
   */
  private final Provider<Context> contextProvider;

  /**
   * Kept as a Provider rather than a value. get() wraps it with DoubleCheck.lazy, so a
   * BackgroundSyncManager is only requested when RunProvider first calls get() on that Lazy.
   */
  private final Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider;

  public RunProvider_Factory(
      MembersInjector<RunProvider> runProviderMembersInjector,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<RunUploadModelMapper> runUploadModelMapperProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<RunDescriptionRepository> runDescriptionRepositoryProvider,
      Provider<RunService> runServiceProvider,
      Provider<RunLocationsService> runLocationsServiceProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ManifestObserver> manifestObserverProvider,
      Provider<Context> contextProvider,
      Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider) {
    // These assert checks only run when the JVM has assertions enabled. Otherwise a null provider
    // would surface as a NullPointerException inside get().
    assert runProviderMembersInjector != null;
    this.runProviderMembersInjector = runProviderMembersInjector;
    assert networkEventBusProvider != null;
    this.networkEventBusProvider = networkEventBusProvider;
    assert runUploadModelMapperProvider != null;
    this.runUploadModelMapperProvider = runUploadModelMapperProvider;
    assert eventRepositoryProvider != null;
    this.eventRepositoryProvider = eventRepositoryProvider;
    assert runRepositoryProvider != null;
    this.runRepositoryProvider = runRepositoryProvider;
    assert runLocationRepositoryProvider != null;
    this.runLocationRepositoryProvider = runLocationRepositoryProvider;
    assert runDescriptionRepositoryProvider != null;
    this.runDescriptionRepositoryProvider = runDescriptionRepositoryProvider;
    assert runServiceProvider != null;
    this.runServiceProvider = runServiceProvider;
    assert runLocationsServiceProvider != null;
    this.runLocationsServiceProvider = runLocationsServiceProvider;
    assert documentRepositoryProvider != null;
    this.documentRepositoryProvider = documentRepositoryProvider;
    assert manifestObserverProvider != null;
    this.manifestObserverProvider = manifestObserverProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert backgroundSyncManagerLazyProvider != null;
    this.backgroundSyncManagerLazyProvider = backgroundSyncManagerLazyProvider;
  }

  /**
   * If any provider throws while its argument is being evaluated, no RunProvider is built and
   * members injection does not run.
   */
  @Override
  public RunProvider get() {
    // Java evaluates the arguments left to right, so dependencies are fetched in parameter order,
    // bus first and context last. Each call also builds a new Lazy. DoubleCheck.lazy caches the
    // first value it obtains, but only within that one Lazy, so two RunProviders from this factory
    // each ask the BackgroundSyncManager provider separately on first use.
    return MembersInjectors.injectMembers(
        runProviderMembersInjector,
        new RunProvider(
            networkEventBusProvider.get(),
            runUploadModelMapperProvider.get(),
            eventRepositoryProvider.get(),
            runRepositoryProvider.get(),
            runLocationRepositoryProvider.get(),
            runDescriptionRepositoryProvider.get(),
            runServiceProvider.get(),
            runLocationsServiceProvider.get(),
            documentRepositoryProvider.get(),
            manifestObserverProvider.get(),
            contextProvider.get(),
            DoubleCheck.lazy(backgroundSyncManagerLazyProvider)));
  }

  /**
   * Takes the same thirteen arguments in the same order as the constructor and returns the factory
   * typed as Factory<RunProvider>.
   */
  public static Factory<RunProvider> create(
      MembersInjector<RunProvider> runProviderMembersInjector,
      Provider<NetworkEventBus> networkEventBusProvider,
      Provider<RunUploadModelMapper> runUploadModelMapperProvider,
      Provider<EventRepository> eventRepositoryProvider,
      Provider<RunRepository> runRepositoryProvider,
      Provider<RunLocationRepository> runLocationRepositoryProvider,
      Provider<RunDescriptionRepository> runDescriptionRepositoryProvider,
      Provider<RunService> runServiceProvider,
      Provider<RunLocationsService> runLocationsServiceProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<ManifestObserver> manifestObserverProvider,
      Provider<Context> contextProvider,
      Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider) {
    // Returns a new factory on each call. Factories made from the same arguments share the
    // passed-in providers.
    return new RunProvider_Factory(
        runProviderMembersInjector,
        networkEventBusProvider,
        runUploadModelMapperProvider,
        eventRepositoryProvider,
        runRepositoryProvider,
        runLocationRepositoryProvider,
        runDescriptionRepositoryProvider,
        runServiceProvider,
        runLocationsServiceProvider,
        documentRepositoryProvider,
        manifestObserverProvider,
        contextProvider,
        backgroundSyncManagerLazyProvider);
  }
}
