/*
 * Fills NewsFragment's presenter field from a Dagger Provider. injectMembers rejects a null
 * fragment with a NullPointerException, while the static injectPresenter assigns without that
 * check. Every call asks the provider again, so whether the same presenter instance comes back
 * depends on how that provider is scoped.
 */
package com.belrarix.newsApp.ui.view.news.fragment;

import com.belrarix.newsApp.ui.view.news.ifaces.INewsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<INewsFragmentPresenter> presenterProvider;

  public NewsFragment_MembersInjector(Provider<INewsFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<INewsFragmentPresenter> presenterProvider) {
    return new NewsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NewsFragment instance,
      Provider<INewsFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
