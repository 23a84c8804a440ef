/*
 * Creates a FileDownloadManager for Dagger from a Context provider and an AuthRepository provider.
 * Each get call reads both providers and returns a new manager, and create is a static shortcut
 * for the constructor. The constructor's asserts check for null providers only when Java
 * assertions are enabled.
 */
package com.dalralix.virtualrace.gameengine;

import android.content.Context;

import com.dalralix.virtualrace.API.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadManager_Factory implements Factory<FileDownloadManager> {
    private final Provider<Context> contextProvider;
    private final Provider<AuthRepository> authRepositoryProvider;

    public FileDownloadManager_Factory(
            Provider<Context> contextProvider,
            Provider<AuthRepository> authRepositoryProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert authRepositoryProvider != null;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override
    public final FileDownloadManager get() {
        return new FileDownloadManager(
                contextProvider.get(),
                authRepositoryProvider.get());
    }

    public static Factory<FileDownloadManager> create(
            Provider<Context> contextProvider,
            Provider<AuthRepository> authRepositoryProvider) {
        return new FileDownloadManager_Factory(
                contextProvider,
                authRepositoryProvider);
    }
}
