/*
 * Fills the three injected fields of NewsPagerFragment from Dagger providers. The instance method
 * sets all of them in one pass, taking one value from each provider. Each static helper sets a
 * single field from the provider it is given. The fields are package-private, so this class has to
 * be in the fragment's package.
 */
package com.belrarix.newsApp.ui.view.news.fragment;

import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.ui.view.FeedPagerAdapterHelper;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsPagerFragmentPresenter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class NewsPagerFragment_MembersInjector implements MembersInjector<NewsPagerFragment> {
  private final Provider<INewsPagerFragmentPresenter> presenterProvider;

  private final Provider<FeedPagerAdapterHelper> pagerAdapterHelperProvider;

  private final Provider<List<Feed>> feedsProvider;

  public NewsPagerFragment_MembersInjector(
      Provider<INewsPagerFragmentPresenter> presenterProvider,
      Provider<FeedPagerAdapterHelper> pagerAdapterHelperProvider,
      Provider<List<Feed>> feedsProvider) {
    this.presenterProvider = presenterProvider;
    this.pagerAdapterHelperProvider = pagerAdapterHelperProvider;
    this.feedsProvider = feedsProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<NewsPagerFragment> create(
      Provider<INewsPagerFragmentPresenter> presenterProvider,
      Provider<FeedPagerAdapterHelper> pagerAdapterHelperProvider,
      Provider<List<Feed>> feedsProvider) {
    return new NewsPagerFragment_MembersInjector(
        presenterProvider, pagerAdapterHelperProvider, feedsProvider);
  }

  @Override
  public void injectMembers(NewsPagerFragment instance) {
    // Fails on null before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order presenter, helper, then feeds. Each provider's get decides
    // whether the value is new or shared.
    instance.presenter = presenterProvider.get();
    instance.pagerAdapterHelper = pagerAdapterHelperProvider.get();
    instance.feeds = feedsProvider.get();
  }

  public static void injectPresenter(
      NewsPagerFragment instance, Provider<INewsPagerFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPagerAdapterHelper(
      NewsPagerFragment instance, Provider<FeedPagerAdapterHelper> pagerAdapterHelperProvider) {
    instance.pagerAdapterHelper = pagerAdapterHelperProvider.get();
  }

  public static void injectFeeds(NewsPagerFragment instance, Provider<List<Feed>> feedsProvider) {
    instance.feeds = feedsProvider.get();
  }
}
