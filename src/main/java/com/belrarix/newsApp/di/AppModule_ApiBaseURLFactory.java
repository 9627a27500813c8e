/*
 * Exposes AppModule.apiBaseURL() as a Provider<String>, so anything that depends on the
 * @Named("apiBaseURL") string gets it through get().
 */
package com.belrarix.newsApp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the @Named("apiBaseURL") string binding.
 */
public final class AppModule_ApiBaseURLFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ApiBaseURLFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The module method runs again on every get(). A null result raises a NullPointerException
    // with the message shown instead of being handed on.
    return Preconditions.checkNotNull(
        module.apiBaseURL(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(AppModule module) {
    return new AppModule_ApiBaseURLFactory(module);
  }
}
