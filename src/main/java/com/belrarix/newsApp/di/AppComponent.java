/*
 * Singleton-scoped Dagger component built from AppModule; its overloads fill the @Inject fields of
 * the Firebase service, activities, adapters, fragments and one presenter handed to them. Every
 * @Singleton binding is created once per component instance and shared by all these targets, while
 * unscoped bindings give each target a fresh object. Injected fields stay null until the matching
 * inject call has run, so callers must invoke it before touching them.
 */
package com.belrarix.newsApp.di;

import com.belrarix.newsApp.fcm.MyFirebaseInstanceIDService;
import com.belrarix.newsApp.ui.view.MainActivity;
import com.belrarix.newsApp.ui.view.news.GalleryActivity;
import com.belrarix.newsApp.ui.view.news.VideoActivity;
import com.belrarix.newsApp.ui.view.news.WebViewSplashActivity;
import com.belrarix.newsApp.ui.view.news.adapter.NewsFlipViewAdapter;
import com.belrarix.newsApp.ui.view.news.adapter.NewsGalleryPagerAdapter;
import com.belrarix.newsApp.ui.view.news.adapter.NewsPagerAdapter;
import com.belrarix.newsApp.ui.view.news.fragment.NewsFlipFragment;
import com.belrarix.newsApp.ui.view.news.fragment.NewsFragment;
import com.belrarix.newsApp.ui.view.news.fragment.NewsListFragment;
import com.belrarix.newsApp.ui.view.news.fragment.NewsPagerFragment;
import com.belrarix.newsApp.ui.view.news.presenter.NewsPagerFragmentPresenter;
import com.belrarix.newsApp.ui.view.settings.SettingsFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    /**
     * Dagger picks the overload by the argument's static type and injects only members declared on
     * that type and its superclasses, not on subclasses.
     */
    void inject(MyFirebaseInstanceIDService service);
    void inject(MainActivity mainActivity);
    void inject(GalleryActivity galleryActivity);
    void inject(VideoActivity videoActivity);
    void inject(WebViewSplashActivity webViewSplashActivity);

    void inject(NewsFlipViewAdapter newsFlipViewAdapter);
    void inject(NewsGalleryPagerAdapter newsGalleryPagerAdapter);
    void inject(NewsPagerAdapter newsPagerAdapter);

    void inject(NewsFlipFragment newsFlipFragment);
    void inject(NewsFragment newsFragment);
    void inject(NewsListFragment newsListFragment);
    void inject(NewsPagerFragment newsPagerFragment);
    void inject(NewsPagerFragmentPresenter newsPagerFragmentPresenter);
    void inject(SettingsFragment settingsFragment);
}
