/*
 * Supplies the object graph: the feed list, one OkHttpClient shared by three Retrofit clients that
 * differ in base URL and converter, the login and MAS managers on top of them, and the presenters.
 * Base URLs come from JVM system properties with built-in defaults and reach the other providers
 * as @Named strings. Methods marked @Singleton are built once per component; the rest run on every
 * injection, so unscoped presenters are new per target.
 */
package com.belrarix.newsApp.di;

import android.content.Context;

import com.belrarix.newsApp.App;
import com.belrarix.newsApp.R;
import com.belrarix.newsApp.data.api.APIEndpoints;
import com.belrarix.newsApp.data.api.APIManager;
import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.data.login.LoginAPIEndpoints;
import com.belrarix.newsApp.data.login.LoginManager;
import com.belrarix.newsApp.data.mas.MASAPIEndpoints;
import com.belrarix.newsApp.data.mas.MASAPIManager;
import com.belrarix.newsApp.metric.MetricTracker;
import com.belrarix.newsApp.ui.view.FeedPagerAdapterHelper;
import com.belrarix.newsApp.ui.view.IMainActivityPresenter;
import com.belrarix.newsApp.ui.view.MainActivityPresenter;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsFragmentPresenter;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsGalleryPresenter;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsListFragmentPresenter;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsPagerFragmentPresenter;
import com.belrarix.newsApp.ui.view.news.presenter.NewsFragmentPresenter;
import com.belrarix.newsApp.ui.view.news.presenter.NewsGalleryPresenter;
import com.belrarix.newsApp.ui.view.news.presenter.NewsListFragmentPresenter;
import com.belrarix.newsApp.ui.view.news.presenter.NewsPagerFragmentPresenter;

import dagger.Provides;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

@dagger.Module
public class AppModule {

    private final App app;
    /**
     * Built eagerly here rather than in its provider, so every provideLoginManager call hands back
     * this one object.
     */
    private final LoginManager loginManager;

    public AppModule() {
        // The module reads the application at construction, so it must be created after App.get()
        // has an instance to return.
        this.app = App.get();
        this.loginManager = new LoginManager(app.getApplicationContext());
    }

    @Provides
    public Context provideAppContext() {
        return app.getApplicationContext();
    }

    @Singleton
    @Provides
    public List<Feed> provideFeed(@Named("apiBaseURL") String apiBaseURL) {
        // List order is kept as given; only the first entry, portada, is marked main.
        List<Feed> feeds = new ArrayList<>();
        // URLs are plain concatenation, so the base must end in a slash: base "X/" gives
        // "X/portada.xml", while base "X" would give "Xportada.xml".
        feeds.add(Feed.feed("portada", "Portada", apiBaseURL + "portada.xml", R.color.feed_portada, R.drawable.header_portada).main(true).rssSection("Portada"));
        feeds.add(Feed.feed("nacional", "Nacional", apiBaseURL + "nacional.xml", R.color.feed_nacional, R.drawable.header_nacional).main(false).rssSection("Nacional"));
        feeds.add(Feed.feed("deportes", "Deportes", apiBaseURL + "deportes.xml", R.color.feed_deportes, R.drawable.header_deportes).main(false).rssSection("Deportes"));
        return feeds;
    }

    @Inject
    @Provides
    public File cacheDir(Context context) {
        // Responses go in a "responses" folder under the app cache directory; mkdir creates only
        // this last level, relying on the cache directory itself already existing.
        File cacheDir = new File(context.getCacheDir(), "responses");

        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }

        return cacheDir;
    }

    @Singleton
    @Provides
    public OkHttpClient provideOkHttpClient() {

        // Logs every request and response, bodies included
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addInterceptor(logging);

        return client.build();
    }

    @Inject
    @Singleton
    @Provides
    public APIEndpoints provideAPIEndpoint(OkHttpClient okHttpClient,  @Named("apiBaseURL") String apiBaseURL) {
        // Retrofit requires a base URL ending in "/"; the SimpleXml converter maps response bodies
        // onto the XML types declared on APIEndpoints, and the RxJava2 adapter lets those methods
        // return Observables.
        Retrofit rf = new Retrofit.Builder()
                .baseUrl(apiBaseURL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();

        return rf.create(APIEndpoints.class);
    }

    @Inject
    @Singleton
    @Provides
    public LoginAPIEndpoints provideLoginAPIEndpoint(OkHttpClient okHttpClient,  @Named("LoginURL") String loginURL) {
        // Same shared client and Rx adapter, but the Scalars converter passes bodies through as
        // Strings and other primitives, so calls can declare String responses.
        Retrofit rf = new Retrofit.Builder()
                .baseUrl(loginURL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        return rf.create(LoginAPIEndpoints.class);
    }

    @Inject
    @Singleton
    @Provides
    public MASAPIEndpoints provideMASAPIEndpoint(OkHttpClient okHttpClient,  @Named("MASURL") String masURL) {
        // Mirrors the login client with its own base URL; registerToken's Observable<String>
        // relies on the Scalars converter registered here.
        Retrofit rf = new Retrofit.Builder()
                .baseUrl(masURL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        return rf.create(MASAPIEndpoints.class);
    }

    @Inject
    @Singleton
    @Provides
    public LoginManager provideLoginManager(LoginAPIEndpoints loginAPI) {

        // Sets the API on the shared instance each time this runs and returns that same object, so
        // the managers handed out are never distinct.
        loginManager.setLoginAPI(loginAPI);

        return loginManager;
    }

    @Inject
    @Singleton
    @Provides
    public MASAPIManager provideMASManager(MASAPIEndpoints masApi) {

        // A new manager per call; only the @Singleton scope keeps one per component.
        return new MASAPIManager(masApi);
    }

    @Singleton
    @Provides
    public MetricTracker provideTracker() {
        return new MetricTracker(app.getApplicationContext());
    }

    @Inject
    @Singleton
    @Provides
    public FeedPagerAdapterHelper providesFeedPagerAdapterHelper(List<Feed> feedList) {
        return new FeedPagerAdapterHelper(feedList);
    }

    @Inject
    @Provides
    public INewsListFragmentPresenter provideNewsListFragmentPresenter(APIManager apiManager, MetricTracker tracker, FeedPagerAdapterHelper feedPagerAdapterHelper) {
        return new NewsListFragmentPresenter(apiManager, tracker, feedPagerAdapterHelper);
    }

    @Singleton
    @Provides
    public INewsPagerFragmentPresenter provideNewsPagerFragmentPresenter() {
        return new NewsPagerFragmentPresenter();
    }

    @Inject
    @Provides
    public INewsFragmentPresenter provideNewsFragmentPresenter(APIManager apiManager, MetricTracker tracker) {
        return new NewsFragmentPresenter(apiManager, tracker);
    }

    @Inject
    @Provides
    public INewsGalleryPresenter provideNewsGalleryPresenter(APIManager apiManager) {
        return new NewsGalleryPresenter(apiManager);
    }

    @Inject
    @Singleton
    @Provides
    public IMainActivityPresenter provideMainActivityPresenter(LoginManager loginManager) {
        return new MainActivityPresenter(loginManager);
    }

    @Provides
    @Named("apiBaseURL")
    public String apiBaseURL() {
        // A system property set before the graph is built overrides the default; the value must
        // end in "/" for both Retrofit and the feed URLs.
        return System.getProperty("newsApp.apiBaseURL", "https://aaaa.aa/");
    }

    @Provides
    @Named("LoginURL")
    public String provideLoginAPIURL() {
        // Overridable the same way through the newsApp.loginURL property.
        return System.getProperty("newsApp.loginURL", "https://aaaa.aa/");
    }

    @Provides
    @Named("MASURL")
    public String provideMASAPIURL() {
        // Read like the others; Retrofit resolves registerToken's relative path against it,
        // appending instance/... after the final slash.
        return System.getProperty("newsApp.masURL", "https://push.example/WebPushNotification/");
    }

}
