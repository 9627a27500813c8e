/*
 * Performs members injection on an AppModule by invoking each of its @Inject-annotated provide
 * methods with values drawn from twelve providers. Every call's return value is thrown away, so
 * the visible effect is what those methods do on the way: the cache folder gets created, and the
 * module's shared LoginManager gets its login API set. Providers are read at injection time, not
 * at construction, so each injectMembers call pulls fresh values from them.
 */
package com.belrarix.newsApp.di;

import android.content.Context;

import com.belrarix.newsApp.data.api.APIManager;
import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.data.login.LoginAPIEndpoints;
import com.belrarix.newsApp.data.login.LoginManager;
import com.belrarix.newsApp.data.mas.MASAPIEndpoints;
import com.belrarix.newsApp.metric.MetricTracker;
import com.belrarix.newsApp.ui.view.FeedPagerAdapterHelper;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_MembersInjector implements MembersInjector<AppModule> {
  /**
   * Each field only stores a Provider; no value is fetched until injectMembers runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> apiBaseURLProvider;

  private final Provider<String> loginUrlProvider;

  private final Provider<String> masUrlProvider;

  private final Provider<LoginAPIEndpoints> loginAPIProvider;

  private final Provider<MASAPIEndpoints> masAPIProvider;

  private final Provider<List<Feed>> feedsProvider;

  private final Provider<APIManager> apiManagerProvider;

  private final Provider<MetricTracker> trackerProvider;

  private final Provider<FeedPagerAdapterHelper> feedPagerAdapterHelperProvider;

  private final Provider<LoginManager> loginManagerProvider;

  /**
   * Providers are stored in the order given and create passes them through unchanged, so argument
   * order must match field meaning, since three share the type Provider<String>.
   */
  public AppModule_MembersInjector(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<String> apiBaseURLProvider,
      Provider<String> loginUrlProvider,
      Provider<String> masUrlProvider,
      Provider<LoginAPIEndpoints> loginAPIProvider,
      Provider<MASAPIEndpoints> masAPIProvider,
      Provider<List<Feed>> feedsProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<MetricTracker> trackerProvider,
      Provider<FeedPagerAdapterHelper> feedPagerAdapterHelperProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.apiBaseURLProvider = apiBaseURLProvider;
    this.loginUrlProvider = loginUrlProvider;
    this.masUrlProvider = masUrlProvider;
    this.loginAPIProvider = loginAPIProvider;
    this.masAPIProvider = masAPIProvider;
    this.feedsProvider = feedsProvider;
    this.apiManagerProvider = apiManagerProvider;
    this.trackerProvider = trackerProvider;
    this.feedPagerAdapterHelperProvider = feedPagerAdapterHelperProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  /**
   * Static entry point that just wraps the constructor, returning it as the MembersInjector
   * interface.
   */
  public static MembersInjector<AppModule> create(
      Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<String> apiBaseURLProvider,
      Provider<String> loginUrlProvider,
      Provider<String> masUrlProvider,
      Provider<LoginAPIEndpoints> loginAPIProvider,
      Provider<MASAPIEndpoints> masAPIProvider,
      Provider<List<Feed>> feedsProvider,
      Provider<APIManager> apiManagerProvider,
      Provider<MetricTracker> trackerProvider,
      Provider<FeedPagerAdapterHelper> feedPagerAdapterHelperProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new AppModule_MembersInjector(
        contextProvider,
        clientProvider,
        apiBaseURLProvider,
        loginUrlProvider,
        masUrlProvider,
        loginAPIProvider,
        masAPIProvider,
        feedsProvider,
        apiManagerProvider,
        trackerProvider,
        feedPagerAdapterHelperProvider,
        loginManagerProvider);
  }

  @Override
  public void injectMembers(AppModule instance) {
    // A null module is rejected up front with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call below fetches its own provider values, so the client provider is asked three times
    // and the API manager provider three times; scoped providers return the same object, unscoped
    // ones a new one each time.
    instance.cacheDir(contextProvider.get());
    instance.provideAPIEndpoint(clientProvider.get(), apiBaseURLProvider.get());
    instance.provideLoginAPIEndpoint(clientProvider.get(), loginUrlProvider.get());
    instance.provideMASAPIEndpoint(clientProvider.get(), masUrlProvider.get());
    // Runs after the endpoint calls above but uses loginAPIProvider, not their results, to set the
    // API on the module's LoginManager.
    instance.provideLoginManager(loginAPIProvider.get());
    instance.provideMASManager(masAPIProvider.get());
    instance.providesFeedPagerAdapterHelper(feedsProvider.get());
    instance.provideNewsListFragmentPresenter(
        apiManagerProvider.get(),
        trackerProvider.get(),
        feedPagerAdapterHelperProvider.get());
    instance.provideNewsFragmentPresenter(apiManagerProvider.get(), trackerProvider.get());
    instance.provideNewsGalleryPresenter(apiManagerProvider.get());
    instance.provideMainActivityPresenter(loginManagerProvider.get());
  }
}
