package com.belrarix.newsApp.di;

import com.belrarix.newsApp.data.api.pojo.Feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Factory for the feed list binding.
 */
public final class AppModule_ProvideFeedFactory
    implements Factory<List<Feed>> {
  private final AppModule module;

  private final Provider<String> apiBaseURLProvider;

  public AppModule_ProvideFeedFactory(
      AppModule module,
      Provider<String> apiBaseURLProvider) {
    this.module = module;
    this.apiBaseURLProvider = apiBaseURLProvider;
  }

  /**
   * Each get() builds a new feed list, and the scope wrapper around this factory keeps one
   * shared copy. A null result throws NullPointerException.
   */
  @Override
  public List<Feed> get() {
    return Preconditions.checkNotNull(
        module.provideFeed(apiBaseURLProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<Feed>> create(
      AppModule module,
      Provider<String> apiBaseURLProvider) {
    return new AppModule_ProvideFeedFactory(module, apiBaseURLProvider);
  }
}
