/*
 * Factory that asks AppModule for a MASAPIEndpoints, passing the shared client and the MAS base
 * URL fetched from its providers.
 */
package com.belrarix.newsApp.di;

import com.belrarix.newsApp.data.mas.MASAPIEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideMASAPIEndpointFactory
    implements Factory<MASAPIEndpoints> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> masUrlProvider;

  public AppModule_ProvideMASAPIEndpointFactory(
      AppModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<String> masUrlProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.masUrlProvider = masUrlProvider;
  }

  @Override
  public MASAPIEndpoints get() {
    return Preconditions.checkNotNull(
        module.provideMASAPIEndpoint(clientProvider.get(), masUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MASAPIEndpoints> create(
      AppModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<String> masUrlProvider) {
    return new AppModule_ProvideMASAPIEndpointFactory(module, clientProvider, masUrlProvider);
  }
}
