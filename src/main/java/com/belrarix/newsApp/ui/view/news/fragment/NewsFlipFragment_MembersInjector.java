/*
 * Fills NewsFlipFragment's presenter and feeds fields from two providers. injectMembers sets both,
 * presenter first, while each static helper sets one field on a given instance. get is called on
 * each provider for every injection, so whether fragments share these objects depends on how the
 * providers are scoped. NewsFlipFragment calls its component's inject at the top of onCreate,
 * before it reads either field.
 */
package com.belrarix.newsApp.ui.view.news.fragment;

import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsListFragmentPresenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class NewsFlipFragment_MembersInjector
    implements MembersInjector<NewsFlipFragment> {
  private final Provider<INewsListFragmentPresenter> presenterProvider;

  private final Provider<List<Feed>> feedsProvider;

  public NewsFlipFragment_MembersInjector(
      Provider<INewsListFragmentPresenter> presenterProvider,
      Provider<List<Feed>> feedsProvider) {
    this.presenterProvider = presenterProvider;
    this.feedsProvider = feedsProvider;
  }

  public static MembersInjector<NewsFlipFragment> create(
      Provider<INewsListFragmentPresenter> presenterProvider,
      Provider<List<Feed>> feedsProvider) {
    return new NewsFlipFragment_MembersInjector(presenterProvider, feedsProvider);
  }

  @Override
  public void injectMembers(NewsFlipFragment instance) {
    // A null instance fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.feeds = feedsProvider.get();
  }

  public static void injectPresenter(NewsFlipFragment instance,
      Provider<INewsListFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectFeeds(NewsFlipFragment instance, Provider<List<Feed>> feedsProvider) {
    instance.feeds = feedsProvider.get();
  }
}
