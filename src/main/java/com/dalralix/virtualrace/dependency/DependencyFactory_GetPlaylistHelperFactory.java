/*
 * Supplies PlaylistHelper objects by giving DependencyFactory.getPlaylistHelper the Context from
 * the injected provider on each get(), and rejecting a null result.
 */
package com.dalralix.virtualrace.dependency;

import android.content.Context;

import com.dalralix.libs.audio.playlist.PlaylistHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DependencyFactory_GetPlaylistHelperFactory implements Factory<PlaylistHelper> {
  private final DependencyFactory module;

  private final Provider<Context> contextProvider;

  public DependencyFactory_GetPlaylistHelperFactory(
      DependencyFactory module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaylistHelper get() {
    // The Context provider and the module method are both called on every get(), since nothing is
    // cached; a null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getPlaylistHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaylistHelper> create(
      DependencyFactory module, Provider<Context> contextProvider) {
    return new DependencyFactory_GetPlaylistHelperFactory(module, contextProvider);
  }
}
