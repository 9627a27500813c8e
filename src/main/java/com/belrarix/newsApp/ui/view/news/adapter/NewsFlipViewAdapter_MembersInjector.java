/*
 * Sets NewsFlipViewAdapter's presenter field from a Provider, either through injectMembers, which
 * rejects a null adapter, or the static injectPresenter, which does not check. Each call asks the
 * provider again rather than caching a value.
 */
package com.belrarix.newsApp.ui.view.news.adapter;

import com.belrarix.newsApp.ui.view.news.ifaces.INewsListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFlipViewAdapter_MembersInjector
    implements MembersInjector<NewsFlipViewAdapter> {
  private final Provider<INewsListFragmentPresenter> presenterProvider;

  public NewsFlipViewAdapter_MembersInjector(
      Provider<INewsListFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsFlipViewAdapter> create(
      Provider<INewsListFragmentPresenter> presenterProvider) {
    return new NewsFlipViewAdapter_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsFlipViewAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is package-visible, which lets this class assign it directly.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      NewsFlipViewAdapter instance, Provider<INewsListFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
