/*
 * Factory for LoginManager that feeds the login API from its provider into
 * AppModule.provideLoginManager.
 */
package com.belrarix.newsApp.di;

import com.belrarix.newsApp.data.login.LoginAPIEndpoints;
import com.belrarix.newsApp.data.login.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLoginManagerFactory
    implements Factory<LoginManager> {
  private final AppModule module;

  private final Provider<LoginAPIEndpoints> loginAPIProvider;

  public AppModule_ProvideLoginManagerFactory(
      AppModule module,
      Provider<LoginAPIEndpoints> loginAPIProvider) {
    this.module = module;
    this.loginAPIProvider = loginAPIProvider;
  }

  @Override
  public LoginManager get() {
    return Preconditions.checkNotNull(
        module.provideLoginManager(loginAPIProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginManager> create(
      AppModule module,
      Provider<LoginAPIEndpoints> loginAPIProvider) {
    return new AppModule_ProvideLoginManagerFactory(module, loginAPIProvider);
  }
}
