/*
 * Builds ListItemDownloadViewModel instances for Dagger. Each get call takes a fresh value from
 * the context provider and from each of the three repository providers, passes them to the
 * constructor, and then runs the members injector over the new object. The static create method
 * only wraps the constructor, and the constructor just stores the five collaborators it is handed.
 */
package com.dalralix.virtualrace.ui.viewmodels.downloads;

import android.content.Context;

import com.dalralix.virtualrace.data.repositories.DocumentDownloadRepository;
import com.dalralix.virtualrace.data.repositories.DocumentRepository;
import com.dalralix.virtualrace.data.repositories.RunDescriptionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Holds providers rather than resolved values, so every get call can yield a distinct view model
 * whose dependencies follow whatever scope each provider applies.
 */
public final class ListItemDownloadViewModel_Factory implements Factory<ListItemDownloadViewModel> {
  private final MembersInjector<ListItemDownloadViewModel> listItemDownloadViewModelMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<RunDescriptionRepository> runDescriptionRepositoryProvider;

  private final Provider<DocumentDownloadRepository> downloadRepositoryProvider;

  public ListItemDownloadViewModel_Factory(
      MembersInjector<ListItemDownloadViewModel> listItemDownloadViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<RunDescriptionRepository> runDescriptionRepositoryProvider,
      Provider<DocumentDownloadRepository> downloadRepositoryProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null is stored and
    // fails later, inside get, on the first dereference.
    assert listItemDownloadViewModelMembersInjector != null;
    this.listItemDownloadViewModelMembersInjector = listItemDownloadViewModelMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert documentRepositoryProvider != null;
    this.documentRepositoryProvider = documentRepositoryProvider;
    assert runDescriptionRepositoryProvider != null;
    this.runDescriptionRepositoryProvider = runDescriptionRepositoryProvider;
    assert downloadRepositoryProvider != null;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public ListItemDownloadViewModel get() {
    // The constructor arguments are resolved and passed first, and the members injector then runs
    // on the finished object, so anything it sets is not yet available inside the constructor
    // body.
    return MembersInjectors.injectMembers(
        listItemDownloadViewModelMembersInjector,
        new ListItemDownloadViewModel(
            contextProvider.get(),
            documentRepositoryProvider.get(),
            runDescriptionRepositoryProvider.get(),
            downloadRepositoryProvider.get()));
  }

  /**
   * Static entry point that just forwards to the constructor, with the same argument order and the
   * same non-null expectations.
   */
  public static Factory<ListItemDownloadViewModel> create(
      MembersInjector<ListItemDownloadViewModel> listItemDownloadViewModelMembersInjector,
      Provider<Context> contextProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<RunDescriptionRepository> runDescriptionRepositoryProvider,
      Provider<DocumentDownloadRepository> downloadRepositoryProvider) {
    return new ListItemDownloadViewModel_Factory(
        listItemDownloadViewModelMembersInjector,
        contextProvider,
        documentRepositoryProvider,
        runDescriptionRepositoryProvider,
        downloadRepositoryProvider);
  }
}
