/*
 * Dagger factory that builds a SyncRunLogHandler from four injected providers. It takes one value
 * from each provider on every get call, so each handler receives whatever instances those
 * providers yield at that moment.
 */
package com.dalralix.virtualrace.run;

import com.dalralix.virtualrace.API.ZombieLinkClient;
import com.dalralix.virtualrace.data.network.RunProvider;
import com.dalralix.virtualrace.data.repositories.EntryRepository;
import com.dalralix.virtualrace.gameengine.ManifestObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncRunLogHandler_Factory implements Factory<SyncRunLogHandler> {
	private final Provider<RunProvider> runProvider;

	private final Provider<EntryRepository> entryRepositoryProvider;

	private final Provider<ManifestObserver> manifestObserverProvider;

	private final Provider<ZombieLinkClient> clientProvider;

	/**
	 * The null checks are Java assert statements, which run only when assertions are enabled;
	 * otherwise a null provider is stored and only fails later, when get dereferences it.
	 */
	public SyncRunLogHandler_Factory(Provider<RunProvider> runProvider, Provider<EntryRepository> entryRepositoryProvider, Provider<ManifestObserver> manifestObserverProvider, Provider<ZombieLinkClient> clientProvider) {
		assert runProvider != null;
		this.runProvider = runProvider;
		assert entryRepositoryProvider != null;
		this.entryRepositoryProvider = entryRepositoryProvider;
		assert manifestObserverProvider != null;
		this.manifestObserverProvider = manifestObserverProvider;
		assert clientProvider != null;
		this.clientProvider = clientProvider;
	}

	@Override
	public final SyncRunLogHandler get() {
		// Arguments follow the handler constructor's order: run provider, entry repository,
		// manifest observer, client.
		return new SyncRunLogHandler(runProvider.get(), entryRepositoryProvider.get(), manifestObserverProvider.get(), clientProvider.get());
	}

	/**
	 * Static creator equivalent to the constructor; it returns the factory typed as Factory.
	 */
	public static Factory<SyncRunLogHandler> create(Provider<RunProvider> runProvider, Provider<EntryRepository> entryRepositoryProvider, Provider<ManifestObserver> manifestObserverProvider, Provider<ZombieLinkClient> clientProvider) {
		return new SyncRunLogHandler_Factory(runProvider, entryRepositoryProvider, manifestObserverProvider, clientProvider);
	}

}
