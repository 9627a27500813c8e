/*
 * Builds the news list presenter from three dependencies: an API manager, a metric tracker and a
 * feed pager adapter helper. get resolves one value from each provider, in that order, passes them
 * to the module and throws NullPointerException if the module returns null. create is the static
 * entry the component uses when it chains providers together.
 */
package com.belrarix.newsApp.di;

import com.belrarix.newsApp.data.api.APIManager;
import com.belrarix.newsApp.metric.MetricTracker;
import com.belrarix.newsApp.ui.view.FeedPagerAdapterHelper;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsListFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNewsListFragmentPresenterFactory
    implements Factory<INewsListFragmentPresenter> {
  /**
   * Module whose provideNewsListFragmentPresenter does the construction; its result is not stored
   * here.
   */
  private final AppModule module;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<MetricTracker> trackerProvider;

  private final Provider<FeedPagerAdapterHelper> feedPagerAdapterHelperProvider;

  public AppModule_ProvideNewsListFragmentPresenterFactory(
      AppModule module,
      Provider<APIManager> apiManagerProvider,
      Provider<MetricTracker> trackerProvider,
      Provider<FeedPagerAdapterHelper> feedPagerAdapterHelperProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.trackerProvider = trackerProvider;
    this.feedPagerAdapterHelperProvider = feedPagerAdapterHelperProvider;
  }

  @Override
  public INewsListFragmentPresenter get() {
    // Every get resolves all three providers again. In the component, the manager, tracker and
    // helper providers are DoubleCheck-cached, so repeated calls pass the same three objects.
    // Nothing here caches the presenter, so the module is asked again on each call.
    return Preconditions.checkNotNull(
        module.provideNewsListFragmentPresenter(
            apiManagerProvider.get(), trackerProvider.get(), feedPagerAdapterHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INewsListFragmentPresenter> create(
      AppModule module,
      Provider<APIManager> apiManagerProvider,
      Provider<MetricTracker> trackerProvider,
      Provider<FeedPagerAdapterHelper> feedPagerAdapterHelperProvider) {
    return new AppModule_ProvideNewsListFragmentPresenterFactory(
        module, apiManagerProvider, trackerProvider, feedPagerAdapterHelperProvider);
  }
}
