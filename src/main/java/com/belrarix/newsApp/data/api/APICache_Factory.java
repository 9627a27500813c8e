/*
 * Dagger factory that builds a new APICache on each get() call. It takes the cache directory from
 * the injected provider at that moment.
 */
package com.belrarix.newsApp.data.api;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class APICache_Factory implements Factory<APICache> {
  private final Provider<File> cacheDirProvider;

  public APICache_Factory(Provider<File> cacheDirProvider) {
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public APICache get() {
    return new APICache(cacheDirProvider.get());
  }

  public static Factory<APICache> create(Provider<File> cacheDirProvider) {
    return new APICache_Factory(cacheDirProvider);
  }
}
