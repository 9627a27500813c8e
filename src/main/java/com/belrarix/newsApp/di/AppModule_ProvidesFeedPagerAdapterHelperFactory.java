/*
 * Builds the feed pager adapter helper from the feed list, which get reads from its provider and
 * passes to the module, failing with NullPointerException on a null result. In the component, both
 * the feed list and this helper are DoubleCheck-cached, so the helper is built once from the
 * single shared list.
 */
package com.belrarix.newsApp.di;

import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.ui.view.FeedPagerAdapterHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AppModule_ProvidesFeedPagerAdapterHelperFactory
    implements Factory<FeedPagerAdapterHelper> {
  private final AppModule module;

  /**
   * Whatever list this returns, empty included, goes to the module as is; no check is made here.
   */
  private final Provider<List<Feed>> feedsProvider;

  public AppModule_ProvidesFeedPagerAdapterHelperFactory(
      AppModule module, Provider<List<Feed>> feedsProvider) {
    this.module = module;
    this.feedsProvider = feedsProvider;
  }

  @Override
  public FeedPagerAdapterHelper get() {
    return Preconditions.checkNotNull(
        module.providesFeedPagerAdapterHelper(feedsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedPagerAdapterHelper> create(
      AppModule module, Provider<List<Feed>> feedsProvider) {
    return new AppModule_ProvidesFeedPagerAdapterHelperFactory(module, feedsProvider);
  }
}
