/*
 * Fills MainActivity's two injected presenter fields from providers. Every injectMembers call asks
 * each provider again through get. The static helpers each set a single field.
 */
package com.belrarix.newsApp.ui.view;

import com.belrarix.newsApp.ui.view.news.ifaces.INewsListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IMainActivityPresenter> presenterProvider;
  private final Provider<INewsListFragmentPresenter> presenterNewsListProvider;

  public MainActivity_MembersInjector(
      Provider<IMainActivityPresenter> presenterProvider,
      Provider<INewsListFragmentPresenter> presenterNewsListProvider) {
    this.presenterProvider = presenterProvider;
    this.presenterNewsListProvider = presenterNewsListProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<IMainActivityPresenter> presenterProvider,
      Provider<INewsListFragmentPresenter> presenterNewsListProvider) {
    return new MainActivity_MembersInjector(presenterProvider, presenterNewsListProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The null check comes before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are package-visible, which lets this class in the same package assign them
    // directly.
    instance.presenter = presenterProvider.get();
    instance.presenterNewsList = presenterNewsListProvider.get();
  }

  public static void injectPresenter(
      MainActivity instance, Provider<IMainActivityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenterNewsList(
      MainActivity instance, Provider<INewsListFragmentPresenter> presenterNewsListProvider) {
    instance.presenterNewsList = presenterNewsListProvider.get();
  }
}
