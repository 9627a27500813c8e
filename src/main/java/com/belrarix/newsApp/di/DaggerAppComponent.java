/*
 * Builds the application's object graph. One AppModule feeds factories that are chained into
 * providers, and those providers are handed to per-class member injectors that fill fields of
 * activities, fragments, a presenter and an adapter. Builder supplies or defaults the module, the
 * constructor runs initialize once, and each inject method then only delegates to an injector
 * prepared there. Providers wrapped in DoubleCheck keep the first instance they create for the
 * component's lifetime; unwrapped ones call their module method on every request.
 */
package com.belrarix.newsApp.di;

import android.content.Context;

import com.belrarix.newsApp.data.api.APICache;
import com.belrarix.newsApp.data.api.APICache_Factory;
import com.belrarix.newsApp.data.api.APIEndpoints;
import com.belrarix.newsApp.data.api.APIManager;
import com.belrarix.newsApp.data.api.APIManager_Factory;
import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.data.login.LoginAPIEndpoints;
import com.belrarix.newsApp.data.login.LoginManager;
import com.belrarix.newsApp.fcm.MyFirebaseInstanceIDService;
import com.belrarix.newsApp.metric.MetricTracker;
import com.belrarix.newsApp.ui.view.FeedPagerAdapterHelper;
import com.belrarix.newsApp.ui.view.IMainActivityPresenter;
import com.belrarix.newsApp.ui.view.MainActivity;
import com.belrarix.newsApp.ui.view.MainActivity_MembersInjector;
import com.belrarix.newsApp.ui.view.news.GalleryActivity;
import com.belrarix.newsApp.ui.view.news.GalleryActivity_MembersInjector;
import com.belrarix.newsApp.ui.view.news.VideoActivity;
import com.belrarix.newsApp.ui.view.news.WebViewSplashActivity;
import com.belrarix.newsApp.ui.view.news.adapter.NewsFlipViewAdapter;
import com.belrarix.newsApp.ui.view.news.adapter.NewsFlipViewAdapter_MembersInjector;
import com.belrarix.newsApp.ui.view.news.adapter.NewsGalleryPagerAdapter;
import com.belrarix.newsApp.ui.view.news.adapter.NewsPagerAdapter;
import com.belrarix.newsApp.ui.view.news.fragment.NewsFlipFragment;
import com.belrarix.newsApp.ui.view.news.fragment.NewsFlipFragment_MembersInjector;
import com.belrarix.newsApp.ui.view.news.fragment.NewsFragment;
import com.belrarix.newsApp.ui.view.news.fragment.NewsFragment_MembersInjector;
import com.belrarix.newsApp.ui.view.news.fragment.NewsListFragment;
import com.belrarix.newsApp.ui.view.news.fragment.NewsListFragment_MembersInjector;
import com.belrarix.newsApp.ui.view.news.fragment.NewsPagerFragment;
import com.belrarix.newsApp.ui.view.news.fragment.NewsPagerFragment_MembersInjector;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsFragmentPresenter;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsGalleryPresenter;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsListFragmentPresenter;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsPagerFragmentPresenter;
import com.belrarix.newsApp.ui.view.news.presenter.NewsPagerFragmentPresenter;
import com.belrarix.newsApp.ui.view.news.presenter.NewsPagerFragmentPresenter_MembersInjector;
import com.belrarix.newsApp.ui.view.settings.SettingsFragment;
import com.belrarix.newsApp.ui.view.settings.SettingsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<String> provideLoginAPIURLProvider;

  private Provider<LoginAPIEndpoints> provideLoginAPIEndpointProvider;

  private Provider<LoginManager> provideLoginManagerProvider;

  private Provider<IMainActivityPresenter> provideMainActivityPresenterProvider;

  // Unwrapped, yet both of its consumers, the API endpoints and the feed list, are cached, so
  // through them the base URL is read only when each is first built.
  private Provider<String> apiBaseURLProvider;

  private Provider<APIEndpoints> provideAPIEndpointProvider;

  private Provider<File> cacheDirProvider;

  private Provider<Context> provideAppContextProvider;

  private Provider<APICache> aPICacheProvider;

  // Shared by the API manager, the adapter helper and the pager and flip fragment injectors;
  // because it is cached, all of them see the same list object.
  private Provider<List<Feed>> provideFeedProvider;

  private Provider<APIManager> aPIManagerProvider;

  private Provider<MetricTracker> provideTrackerProvider;

  private Provider<FeedPagerAdapterHelper> providesFeedPagerAdapterHelperProvider;

  // Not cached: every injection into MainActivity, NewsListFragment, NewsFlipFragment or
  // NewsFlipViewAdapter, and each direct get, calls the module for a presenter again.
  private Provider<INewsListFragmentPresenter> provideNewsListFragmentPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<INewsPagerFragmentPresenter> provideNewsPagerFragmentPresenterProvider;

  private MembersInjector<NewsPagerFragment> newsPagerFragmentMembersInjector;

  private MembersInjector<NewsListFragment> newsListFragmentMembersInjector;

  private Provider<INewsFragmentPresenter> provideNewsFragmentPresenterProvider;

  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  private MembersInjector<NewsPagerFragmentPresenter> newsPagerFragmentPresenterMembersInjector;

  private MembersInjector<NewsFlipFragment> newsFlipFragmentMembersInjector;

  private MembersInjector<NewsFlipViewAdapter> newsFlipViewAdapterMembersInjector;

  private Provider<INewsGalleryPresenter> provideNewsGalleryPresenterProvider;

  private MembersInjector<GalleryActivity> galleryActivityMembersInjector;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  // Private, so Builder.build is the only way in, and initialize runs exactly once per component.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Same as builder().build(), which falls back to a default AppModule.
  public static AppComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // A single HTTP client, cached, is shared by the login endpoints and the main API endpoints.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(AppModule_ProvideOkHttpClientFactory.create(builder.appModule));
    // Left unwrapped; it is only read when the cached login endpoint is first built.
    this.provideLoginAPIURLProvider = AppModule_ProvideLoginAPIURLFactory.create(builder.appModule);
    this.provideLoginAPIEndpointProvider =
        DoubleCheck.provider(
            AppModule_ProvideLoginAPIEndpointFactory.create(
                builder.appModule, provideOkHttpClientProvider, provideLoginAPIURLProvider));
    // The cached login manager reaches the main activity presenter, the pager presenter injector
    // and the settings fragment injector, so all three share one instance.
    this.provideLoginManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideLoginManagerFactory.create(
                builder.appModule, provideLoginAPIEndpointProvider));
    this.provideMainActivityPresenterProvider =
        DoubleCheck.provider(
            AppModule_ProvideMainActivityPresenterFactory.create(
                builder.appModule, provideLoginManagerProvider));
    this.apiBaseURLProvider = AppModule_ApiBaseURLFactory.create(builder.appModule);
    this.provideAPIEndpointProvider =
        DoubleCheck.provider(
            AppModule_ProvideAPIEndpointFactory.create(
                builder.appModule, provideOkHttpClientProvider, apiBaseURLProvider));
    // The context feeds the cache directory factory, which feeds APICache. The directory provider
    // is unwrapped, but APICache is cached, so along this chain the directory is resolved once.
    this.provideAppContextProvider = AppModule_ProvideAppContextFactory.create(builder.appModule);
    this.cacheDirProvider =
        AppModule_CacheDirFactory.create(builder.appModule, provideAppContextProvider);
    this.aPICacheProvider = DoubleCheck.provider(APICache_Factory.create(cacheDirProvider));
    this.provideFeedProvider =
        DoubleCheck.provider(
            AppModule_ProvideFeedFactory.create(builder.appModule, apiBaseURLProvider));
    // The API manager combines the endpoints, the cache and the feed list. Its first get builds
    // any of those not yet created; afterwards the same manager is returned to all three presenter
    // factories.
    this.aPIManagerProvider =
        DoubleCheck.provider(
            APIManager_Factory.create(provideAPIEndpointProvider, aPICacheProvider, provideFeedProvider));
    this.provideTrackerProvider =
        DoubleCheck.provider(AppModule_ProvideTrackerFactory.create(builder.appModule));
    this.providesFeedPagerAdapterHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvidesFeedPagerAdapterHelperFactory.create(
                builder.appModule, provideFeedProvider));
    // Unwrapped on purpose of the wiring below: four injectors share this provider, and each call
    // reaches the module again.
    this.provideNewsListFragmentPresenterProvider =
        AppModule_ProvideNewsListFragmentPresenterFactory.create(
            builder.appModule,
            aPIManagerProvider,
            provideTrackerProvider,
            providesFeedPagerAdapterHelperProvider);
    // MainActivity receives the cached main presenter and an uncached list presenter.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            provideMainActivityPresenterProvider, provideNewsListFragmentPresenterProvider);
    // Cached, unlike the list, fragment and gallery presenters, so every NewsPagerFragment gets
    // the same instance.
    this.provideNewsPagerFragmentPresenterProvider =
        DoubleCheck.provider(
            AppModule_ProvideNewsPagerFragmentPresenterFactory.create(builder.appModule));
    // The pager fragment receives the feed list together with the helper built from that same
    // cached list.
    this.newsPagerFragmentMembersInjector =
        NewsPagerFragment_MembersInjector.create(
            provideNewsPagerFragmentPresenterProvider,
            providesFeedPagerAdapterHelperProvider,
            provideFeedProvider);
    this.newsListFragmentMembersInjector =
        NewsListFragment_MembersInjector.create(provideNewsListFragmentPresenterProvider);
    // Unwrapped like the list presenter; it reuses the cached API manager and tracker.
    this.provideNewsFragmentPresenterProvider =
        AppModule_ProvideNewsFragmentPresenterFactory.create(
            builder.appModule, aPIManagerProvider, provideTrackerProvider);
    this.newsFragmentMembersInjector =
        NewsFragment_MembersInjector.create(provideNewsFragmentPresenterProvider);
    this.newsPagerFragmentPresenterMembersInjector =
        NewsPagerFragmentPresenter_MembersInjector.create(provideLoginManagerProvider);
    this.newsFlipFragmentMembersInjector =
        NewsFlipFragment_MembersInjector.create(
            provideNewsListFragmentPresenterProvider, provideFeedProvider);
    this.newsFlipViewAdapterMembersInjector =
        NewsFlipViewAdapter_MembersInjector.create(provideNewsListFragmentPresenterProvider);
    // Unwrapped, so each GalleryActivity injection calls the module again, always with the same
    // cached API manager.
    this.provideNewsGalleryPresenterProvider =
        AppModule_ProvideNewsGalleryPresenterFactory.create(builder.appModule, aPIManagerProvider);
    this.galleryActivityMembersInjector =
        GalleryActivity_MembersInjector.create(provideNewsGalleryPresenterProvider);
    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(provideLoginManagerProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    // Each inject only forwards to the matching injector prepared in initialize; no provider is
    // created here.
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewsPagerFragment fragment) {
    newsPagerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewsListFragment fragment) {
    newsListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewsFragment fragment) {
    newsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewsPagerFragmentPresenter instance) {
    newsPagerFragmentPresenterMembersInjector.injectMembers(instance);
  }

  @Override
  public void inject(NewsFlipFragment fragment) {
    newsFlipFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewsFlipViewAdapter adapter) {
    newsFlipViewAdapterMembersInjector.injectMembers(adapter);
  }

  @Override
  public void inject(NewsGalleryPagerAdapter adapter) {
    // This type has nothing to inject, so the no-op injector leaves the adapter unchanged;
    // NewsPagerAdapter, MyFirebaseInstanceIDService, VideoActivity and WebViewSplashActivity are
    // handled the same way.
    MembersInjectors.<NewsGalleryPagerAdapter>noOp().injectMembers(adapter);
  }

  @Override
  public void inject(GalleryActivity activity) {
    galleryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewsPagerAdapter adapter) {
    MembersInjectors.<NewsPagerAdapter>noOp().injectMembers(adapter);
  }

  @Override
  public void inject(SettingsFragment fragment) {
    settingsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFirebaseInstanceIDService service) {
    MembersInjectors.<MyFirebaseInstanceIDService>noOp().injectMembers(service);
  }

  @Override
  public void inject(VideoActivity activity) {
    MembersInjectors.<VideoActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(WebViewSplashActivity activity) {
    MembersInjectors.<WebViewSplashActivity>noOp().injectMembers(activity);
  }

  // Holds the optional module until build; its constructor is private, so instances come only from
  // builder or create.
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // A missing module defaults to a no-argument AppModule, so create() and builder().build()
      // behave the same.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws NullPointerException at once rather than later inside a factory;
      // calling this twice keeps the last module passed.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
