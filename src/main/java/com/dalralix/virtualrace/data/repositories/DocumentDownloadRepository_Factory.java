/*
 * Builds a DocumentDownloadRepository from the Realm provider and then runs the members injector
 * on it. It creates a new repository on each get call, and create is a static wrapper around the
 * constructor.
 */
package com.dalralix.virtualrace.data.repositories;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.realm.Realm;

import javax.inject.Provider;

public final class DocumentDownloadRepository_Factory implements Factory<DocumentDownloadRepository> {
  private final MembersInjector<DocumentDownloadRepository> documentDownloadRepositoryMembersInjector;

  private final Provider<Realm> realmProvider;

  public DocumentDownloadRepository_Factory(
      MembersInjector<DocumentDownloadRepository> documentDownloadRepositoryMembersInjector,
      Provider<Realm> realmProvider) {
    // These asserts run only when the JVM enables assertions; otherwise null arguments pass
    // unchecked.
    assert documentDownloadRepositoryMembersInjector != null;
    this.documentDownloadRepositoryMembersInjector = documentDownloadRepositoryMembersInjector;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
  }

  @Override
  public DocumentDownloadRepository get() {
    // Injection happens after construction, so the injector works on a repository whose
    // constructor has already run.
    return MembersInjectors.injectMembers(
        documentDownloadRepositoryMembersInjector,
        new DocumentDownloadRepository(realmProvider));
  }

  public static Factory<DocumentDownloadRepository> create(
      MembersInjector<DocumentDownloadRepository> documentDownloadRepositoryMembersInjector,
      Provider<Realm> realmProvider) {
    return new DocumentDownloadRepository_Factory(
        documentDownloadRepositoryMembersInjector, realmProvider);
  }
}
