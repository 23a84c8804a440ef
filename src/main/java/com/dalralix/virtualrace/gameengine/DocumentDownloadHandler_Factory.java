/*
 * Builds DocumentDownloadHandler instances for Dagger from six providers, one per constructor
 * argument. The factory holds only the providers. Each call to get asks every provider for its
 * current value and passes the values to a new handler, so whether the dependencies are shared
 * depends on how those providers are scoped. create is a static shortcut for the constructor.
 */
package com.dalralix.virtualrace.gameengine;

import android.content.Context;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;
import com.dalralix.virtualrace.gameengine.api.DownloadServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentDownloadHandler_Factory implements Factory<DocumentDownloadHandler> {
    private final Provider<Context> contextProvider;
    private final Provider<DownloadServiceFactory> downloadServiceFactoryProvider;
    private final Provider<SimpleDocumentManager> simpleDocumentManagerProvider;
    private final Provider<DocumentDownloadRepository> downloadRepositoryProvider;
    private final Provider<BinaryFileWriter> binaryFileWriterProvider;
    private final Provider<AuthRepository> authRepositoryProvider;

    public DocumentDownloadHandler_Factory(
            Provider<Context> contextProvider,
            Provider<DownloadServiceFactory> downloadServiceFactoryProvider,
            Provider<SimpleDocumentManager> simpleDocumentManagerProvider,
            Provider<DocumentDownloadRepository> downloadRepositoryProvider,
            Provider<BinaryFileWriter> binaryFileWriterProvider,
            Provider<AuthRepository> authRepositoryProvider) {
        // These null checks take effect only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert downloadServiceFactoryProvider != null;
        this.downloadServiceFactoryProvider = downloadServiceFactoryProvider;
        assert simpleDocumentManagerProvider != null;
        this.simpleDocumentManagerProvider = simpleDocumentManagerProvider;
        assert downloadRepositoryProvider != null;
        this.downloadRepositoryProvider = downloadRepositoryProvider;
        assert binaryFileWriterProvider != null;
        this.binaryFileWriterProvider = binaryFileWriterProvider;
        assert authRepositoryProvider != null;
        this.authRepositoryProvider = authRepositoryProvider;
    }

    @Override
    public final DocumentDownloadHandler get() {
        // Creates a new handler on every call, so its download, isAuthenticated and subscription
        // fields are not shared between handlers obtained here.
        return new DocumentDownloadHandler(
                contextProvider.get(),
                downloadServiceFactoryProvider.get(),
                simpleDocumentManagerProvider.get(),
                downloadRepositoryProvider.get(),
                binaryFileWriterProvider.get(),
                authRepositoryProvider.get());
    }

    /**
     * Equivalent to calling the constructor; the result is typed as the Dagger Factory interface.
     */
    public static Factory<DocumentDownloadHandler> create(
            Provider<Context> contextProvider,
            Provider<DownloadServiceFactory> downloadServiceFactoryProvider,
            Provider<SimpleDocumentManager> simpleDocumentManagerProvider,
            Provider<DocumentDownloadRepository> downloadRepositoryProvider,
            Provider<BinaryFileWriter> binaryFileWriterProvider,
            Provider<AuthRepository> authRepositoryProvider) {
        return new DocumentDownloadHandler_Factory(
                contextProvider,
                downloadServiceFactoryProvider,
                simpleDocumentManagerProvider,
                downloadRepositoryProvider,
                binaryFileWriterProvider,
                authRepositoryProvider);
    }
}
