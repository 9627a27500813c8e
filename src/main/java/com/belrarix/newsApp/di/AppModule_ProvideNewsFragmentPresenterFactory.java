/*
 * Factory for the news fragment presenter, combining an APIManager and a MetricTracker from its
 * providers through AppModule.
 */
package com.belrarix.newsApp.di;

import com.belrarix.newsApp.data.api.APIManager;
import com.belrarix.newsApp.metric.MetricTracker;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNewsFragmentPresenterFactory
    implements Factory<INewsFragmentPresenter> {
  private final AppModule module;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<MetricTracker> trackerProvider;

  public AppModule_ProvideNewsFragmentPresenterFactory(
      AppModule module,
      Provider<APIManager> apiManagerProvider,
      Provider<MetricTracker> trackerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public INewsFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideNewsFragmentPresenter(apiManagerProvider.get(), trackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INewsFragmentPresenter> create(
      AppModule module,
      Provider<APIManager> apiManagerProvider,
      Provider<MetricTracker> trackerProvider) {
    return new AppModule_ProvideNewsFragmentPresenterFactory(module, apiManagerProvider, trackerProvider);
  }
}
