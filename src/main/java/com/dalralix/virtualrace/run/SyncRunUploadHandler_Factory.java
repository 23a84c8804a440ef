/*
 * Dagger factory that creates a SyncRunUploadHandler from four providers: the upload model mapper,
 * run repository, run location repository and run service. It takes one value from each provider
 * on every get call.
 */
package com.dalralix.virtualrace.run;

import com.dalralix.virtualrace.API.data.RunUploadModelMapper;
import com.dalralix.virtualrace.API.endpoints.RunService;
import com.dalralix.virtualrace.data.repositories.RunLocationRepository;
import com.dalralix.virtualrace.data.repositories.RunRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncRunUploadHandler_Factory implements Factory<SyncRunUploadHandler> {
	private final Provider<RunUploadModelMapper> runUploadModelMapperProvider;

	private final Provider<RunRepository> runRepositoryProvider;

	private final Provider<RunLocationRepository> runLocationRepositoryProvider;

	private final Provider<RunService> runServiceProvider;

	/**
	 * Each provider is checked with a Java assert, which is active only when assertions are
	 * enabled. Without them, a null provider is accepted here and only fails when get dereferences
	 * it.
	 */
	public SyncRunUploadHandler_Factory(Provider<RunUploadModelMapper> runUploadModelMapperProvider, Provider<RunRepository> runRepositoryProvider, Provider<RunLocationRepository> runLocationRepositoryProvider, Provider<RunService> runServiceProvider) {
		assert runUploadModelMapperProvider != null;
		this.runUploadModelMapperProvider = runUploadModelMapperProvider;
		assert runRepositoryProvider != null;
		this.runRepositoryProvider = runRepositoryProvider;
		assert runLocationRepositoryProvider != null;
		this.runLocationRepositoryProvider = runLocationRepositoryProvider;
		assert runServiceProvider != null;
		this.runServiceProvider = runServiceProvider;
	}

	@Override
	public final SyncRunUploadHandler get() {
		// Builds a new handler on every call; whether its dependencies are shared depends on how
		// the providers themselves are scoped.
		return new SyncRunUploadHandler(runUploadModelMapperProvider.get(), runRepositoryProvider.get(), runLocationRepositoryProvider.get(), runServiceProvider.get());
	}

	/**
	 * Static creator used in place of the constructor; it goes through the same assert checks.
	 */
	public static Factory<SyncRunUploadHandler> create(Provider<RunUploadModelMapper> runUploadModelMapperProvider, Provider<RunRepository> runRepositoryProvider, Provider<RunLocationRepository> runLocationRepositoryProvider, Provider<RunService> runServiceProvider) {
		return new SyncRunUploadHandler_Factory(runUploadModelMapperProvider, runRepositoryProvider, runLocationRepositoryProvider, runServiceProvider);
	}

}
