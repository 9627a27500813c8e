/*
 * Provides the cache folder by resolving the Context through contextProvider on each get() and
 * passing it to AppModule.cacheDir. A null folder is rejected with a NullPointerException.
 */
package com.belrarix.newsApp.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * Factory for the response cache folder binding.
 */
public final class AppModule_CacheDirFactory implements Factory<File> {
  private final AppModule module;

  /**
   * A Provider rather than a Context, so the Context is looked up only when get() runs, not when
   * this factory is built.
   */
  private final Provider<Context> contextProvider;

  public AppModule_CacheDirFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return Preconditions.checkNotNull(
        module.cacheDir(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the module and the Context provider that get() later combines.
   */
  public static Factory<File> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_CacheDirFactory(module, contextProvider);
  }
}
