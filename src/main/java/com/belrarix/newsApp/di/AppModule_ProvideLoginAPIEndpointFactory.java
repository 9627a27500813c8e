/*
 * Factory that turns a client and login base URL, both pulled from providers, into a
 * LoginAPIEndpoints via AppModule.
 */
package com.belrarix.newsApp.di;

import com.belrarix.newsApp.data.login.LoginAPIEndpoints;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideLoginAPIEndpointFactory
    implements Factory<LoginAPIEndpoints> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> loginUrlProvider;

  public AppModule_ProvideLoginAPIEndpointFactory(
      AppModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<String> loginUrlProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.loginUrlProvider = loginUrlProvider;
  }

  @Override
  public LoginAPIEndpoints get() {
    return Preconditions.checkNotNull(
        module.provideLoginAPIEndpoint(clientProvider.get(), loginUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginAPIEndpoints> create(
      AppModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<String> loginUrlProvider) {
    return new AppModule_ProvideLoginAPIEndpointFactory(module, clientProvider, loginUrlProvider);
  }
}
