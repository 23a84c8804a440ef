/*
 * Dependency-injection factory for the account-link view model, in the shape Dagger's Factory
 * interface expects. It keeps one Provider per constructor argument plus a members injector. Each
 * call to get pulls a fresh value from every provider, builds the view model through its
 * constructor, and then runs the members injector on the new instance. The static create method is
 * a plain shorthand for the constructor.
 */
package com.dalralix.virtualrace.ui.viewmodels;

import android.content.Context;

import com.dalralix.virtualrace.API.AuthRepository;
import com.dalralix.virtualrace.data.repositories.BrandRepository;
import com.dalralix.virtualrace.data.repositories.RunDescriptionRepository;
import com.dalralix.virtualrace.gameengine.FileDownloadManager;
import com.dalralix.virtualrace.ui.Navigator;
import com.dalralix.virtualrace.ui.themes.ThemeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RaceLinkViewModel_Factory
        implements Factory<RaceLinkViewModel> {
    /**
     * Applied after construction to perform any field or method injection on the new view model.
     */
    private final MembersInjector<RaceLinkViewModel> raceLinkViewModelMembersInjector;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<AuthRepository> authRepositoryProvider;

    private final Provider<FileDownloadManager> fileDownloadManagerProvider;

    private final Provider<RunDescriptionRepository> runDescriptionRepositoryProvider;

    private final Provider<BrandRepository> brandRepositoryProvider;

    private final Provider<ThemeManager> themeManagerProvider;

    private final Provider<Context> contextProvider;

    public RaceLinkViewModel_Factory(
            MembersInjector<RaceLinkViewModel> raceLinkViewModelMembersInjector,
            Provider<Navigator> navigatorProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<FileDownloadManager> fileDownloadManagerProvider,
            Provider<RunDescriptionRepository> runDescriptionRepositoryProvider,
            Provider<BrandRepository> brandRepositoryProvider,
            Provider<ThemeManager> themeManagerProvider,
            Provider<Context> contextProvider) {
        // These asserts only run when JVM assertions are enabled. Otherwise a null provider is
        // stored as is and fails with an exception the first time get calls it.
        assert raceLinkViewModelMembersInjector != null;
        this.raceLinkViewModelMembersInjector = raceLinkViewModelMembersInjector;
        assert navigatorProvider != null;
        this.navigatorProvider = navigatorProvider;
        assert authRepositoryProvider != null;
        this.authRepositoryProvider = authRepositoryProvider;
        assert fileDownloadManagerProvider != null;
        this.fileDownloadManagerProvider = fileDownloadManagerProvider;
        assert runDescriptionRepositoryProvider != null;
        this.runDescriptionRepositoryProvider = runDescriptionRepositoryProvider;
        assert brandRepositoryProvider != null;
        this.brandRepositoryProvider = brandRepositoryProvider;
        assert themeManagerProvider != null;
        this.themeManagerProvider = themeManagerProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    /**
     * Nothing is cached here, so every call builds a new view model. Every provider's get runs in
     * constructor-argument order, and the members injector runs before the instance is returned.
     * Any scoping or reuse has to be handled by whoever holds this factory.
     */
    @Override
    public final RaceLinkViewModel get() {
        return MembersInjectors.injectMembers(
                raceLinkViewModelMembersInjector,
                new RaceLinkViewModel(
                        navigatorProvider.get(),
                        authRepositoryProvider.get(),
                        fileDownloadManagerProvider.get(),
                        runDescriptionRepositoryProvider.get(),
                        brandRepositoryProvider.get(),
                        themeManagerProvider.get(),
                        contextProvider.get()));
    }

    /**
     * Does the same as calling the constructor directly; it passes all eight arguments through in
     * the same order.
     */
    public static Factory<RaceLinkViewModel> create(
            MembersInjector<RaceLinkViewModel> raceLinkViewModelMembersInjector,
            Provider<Navigator> navigatorProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<FileDownloadManager> fileDownloadManagerProvider,
            Provider<RunDescriptionRepository> runDescriptionRepositoryProvider,
            Provider<BrandRepository> brandRepositoryProvider,
            Provider<ThemeManager> themeManagerProvider,
            Provider<Context> contextProvider) {
        return new RaceLinkViewModel_Factory(
                raceLinkViewModelMembersInjector,
                navigatorProvider,
                authRepositoryProvider,
                fileDownloadManagerProvider,
                runDescriptionRepositoryProvider,
                brandRepositoryProvider,
                themeManagerProvider,
                contextProvider);
    }
}
