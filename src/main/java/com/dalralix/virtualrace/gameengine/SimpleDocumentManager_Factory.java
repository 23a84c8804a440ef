/*
 * Dagger factory that builds a new SimpleDocumentManager from the Context provider on each get()
 * call. create() wraps the constructor, and the assert checks the provider only when assertions
 * are enabled.
 */
package com.dalralix.virtualrace.gameengine;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleDocumentManager_Factory implements Factory<SimpleDocumentManager> {
  private final Provider<Context> contextProvider;

  public SimpleDocumentManager_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SimpleDocumentManager get() {
    return new SimpleDocumentManager(contextProvider.get());
  }

  public static Factory<SimpleDocumentManager> create(Provider<Context> contextProvider) {
    return new SimpleDocumentManager_Factory(contextProvider);
  }
}
