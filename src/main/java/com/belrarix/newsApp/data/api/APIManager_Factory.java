/*
 * Dagger factory that creates a new APIManager on each get() call. It pulls the endpoints, the
 * file cache and the feed list from their providers at that moment. The static create method only
 * wraps the three providers, and nothing is resolved until get() runs.
 */
package com.belrarix.newsApp.data.api;

import com.belrarix.newsApp.data.api.pojo.Feed;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class APIManager_Factory implements Factory<APIManager> {
  private final Provider<APIEndpoints> appAPIProvider;

  private final Provider<APICache> appAPICacheProvider;

  private final Provider<List<Feed>> feedsProvider;

  public APIManager_Factory(
      Provider<APIEndpoints> appAPIProvider,
      Provider<APICache> appAPICacheProvider,
      Provider<List<Feed>> feedsProvider) {  
    this.appAPIProvider = appAPIProvider;
    this.appAPICacheProvider = appAPICacheProvider;
    this.feedsProvider = feedsProvider;
  }

  @Override
  public APIManager get() {  
    return new APIManager(
        appAPIProvider.get(), appAPICacheProvider.get(), feedsProvider.get());
  }

  public static Factory<APIManager> create(
      Provider<APIEndpoints> appAPIProvider,
      Provider<APICache> appAPICacheProvider,
      Provider<List<Feed>> feedsProvider) {  
    return new APIManager_Factory(appAPIProvider, appAPICacheProvider, feedsProvider);
  }
}
