/*
 * Dagger factory that builds APIEndpoints through AppModule from a client and base URL read from
 * its providers on every get().
 */
package com.belrarix.newsApp.di;

import com.belrarix.newsApp.data.api.APIEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideAPIEndpointFactory
    implements Factory<APIEndpoints> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> apiBaseURLProvider;

  public AppModule_ProvideAPIEndpointFactory(
      AppModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<String> apiBaseURLProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.apiBaseURLProvider = apiBaseURLProvider;
  }

  @Override
  public APIEndpoints get() {
    return Preconditions.checkNotNull(
        module.provideAPIEndpoint(clientProvider.get(), apiBaseURLProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<APIEndpoints> create(
      AppModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<String> apiBaseURLProvider) {
    return new AppModule_ProvideAPIEndpointFactory(module, clientProvider, apiBaseURLProvider);
  }
}
