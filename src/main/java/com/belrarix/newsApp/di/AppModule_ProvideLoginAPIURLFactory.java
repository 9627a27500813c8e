/*
 * Wraps AppModule.provideLoginAPIURL() as the Provider<String> behind the @Named("LoginURL")
 * binding.
 */
package com.belrarix.newsApp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the @Named("LoginURL") string binding.
 */
public final class AppModule_ProvideLoginAPIURLFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvideLoginAPIURLFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Calls the module on every get(). A null URL is turned into a NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(
        module.provideLoginAPIURL(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new AppModule_ProvideLoginAPIURLFactory(module);
  }
}
