/*
 * Fills NewsListFragment's presenter field from a Dagger Provider. injectMembers throws a
 * NullPointerException for a null fragment, while the static injectPresenter assigns directly
 * without that check. The provider is asked again on every call, so whether one presenter instance
 * is shared depends on the provider's scope.
 */
package com.belrarix.newsApp.ui.view.news.fragment;

import com.belrarix.newsApp.ui.view.news.ifaces.INewsListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsListFragment_MembersInjector implements MembersInjector<NewsListFragment> {
  private final Provider<INewsListFragmentPresenter> presenterProvider;

  public NewsListFragment_MembersInjector(Provider<INewsListFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsListFragment> create(
      Provider<INewsListFragmentPresenter> presenterProvider) {
    return new NewsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NewsListFragment instance,
      Provider<INewsListFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
