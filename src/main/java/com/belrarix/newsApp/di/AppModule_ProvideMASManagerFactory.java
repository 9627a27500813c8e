/*
 * Factory producing a MASAPIManager from the MAS endpoint interface supplied by its provider.
 */
package com.belrarix.newsApp.di;

import com.belrarix.newsApp.data.mas.MASAPIEndpoints;
import com.belrarix.newsApp.data.mas.MASAPIManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMASManagerFactory
    implements Factory<MASAPIManager> {
  private final AppModule module;

  private final Provider<MASAPIEndpoints> masAPIProvider;

  public AppModule_ProvideMASManagerFactory(
      AppModule module,
      Provider<MASAPIEndpoints> masAPIProvider) {
    this.module = module;
    this.masAPIProvider = masAPIProvider;
  }

  @Override
  public MASAPIManager get() {
    return Preconditions.checkNotNull(
        module.provideMASManager(masAPIProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MASAPIManager> create(
      AppModule module,
      Provider<MASAPIEndpoints> masAPIProvider) {
    return new AppModule_ProvideMASManagerFactory(module, masAPIProvider);
  }
}
