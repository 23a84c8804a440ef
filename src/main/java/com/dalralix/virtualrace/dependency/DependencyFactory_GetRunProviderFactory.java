/*
 * Supplies RunProvider objects by calling DependencyFactory.getRunProvider with eleven
 * dependencies taken directly from injected providers, plus a BackgroundSyncManager wrapped so
 * that it is resolved later. The constructor stores the module and all twelve providers. Each
 * get() requests the eleven direct dependencies again, wraps the sync-manager provider in a new
 * Lazy, and throws if the module returns null. create is a static shortcut that passes its
 * arguments to the constructor in the same order.
 */
package com.dalralix.virtualrace.dependency;

import android.content.Context;

import com.dalralix.virtualrace.API.data.RunUploadModelMapper;
import com.dalralix.virtualrace.API.endpoints.RunLocationsService;
import com.dalralix.virtualrace.API.endpoints.RunService;
import com.dalralix.virtualrace.data.network.RunProvider;
import com.dalralix.virtualrace.data.network.events.NetworkEventBus;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.data.repositories.EventRepository;
import com.dalralix.virtualrace.data.repositories.RunDescriptionRepository;
import com.dalralix.virtualrace.data.repositories.RunLocationRepository;
import com.dalralix.virtualrace.data.repositories.RunRepository;
import com.dalralix.virtualrace.gameengine.ManifestObserver;
import com.dalralix.virtualrace.sync.BackgroundSyncManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetRunProviderFactory implements Factory<RunProvider> {
  private final DependencyFactory module;

  private final Provider<NetworkEventBus> networkEventBusProvider;

  private final Provider<RunUploadModelMapper> runUploadModelMapperProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<RunRepository> runRepositoryProvider;

  private final Provider<RunLocationRepository> runLocationRepositoryProvider;

  private final Provider<RunDescriptionRepository> runDescriptionRepositoryProvider;

  private final Provider<RunService> runServiceProvider;

  private final Provider<RunLocationsService> runLocationsServiceProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<ManifestObserver> manifestObserverProvider;

  private final Provider<Context> contextProvider;

  /**
   * Unlike the other fields, this provider is never asked directly in get(); it is only wrapped in
   * a Lazy, so building a RunProvider does not build a BackgroundSyncManager.
   */
  private final Provider<BackgroundSyncManager> backgroundSyncManagerLazyProvider;

  public DependencyFactory_GetRunProviderFactory(
      DependencyFactory module,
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
    // Every check here is a Java assert, active only when assertions are enabled; otherwise a null
    // module or provider is stored and fails as a NullPointerException once get() uses it.
    assert module != null;
    this.module = module;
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

  @Override
  public RunProvider get() {
    // Arguments are evaluated left to right, so the providers are called in the listed order
    // before the module runs. DoubleCheck.lazy returns a Lazy that calls the sync-manager provider
    // at most once, on its first get(), and then reuses that value. A new Lazy is made on each
    // call: if get() runs twice, two Lazy wrappers exist, and each reaches the provider at most
    // once, so that provider is called at most two times. A null RunProvider throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.getRunProvider(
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
            DoubleCheck.lazy(backgroundSyncManagerLazyProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameter order must match the constructor, because the arguments are forwarded
   * positionally to it.
   */
  public static Factory<RunProvider> create(
      DependencyFactory module,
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
    return new DependencyFactory_GetRunProviderFactory(
        module,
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
