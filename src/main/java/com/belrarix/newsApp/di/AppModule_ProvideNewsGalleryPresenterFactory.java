/*
 * Supplies gallery presenters by passing an API manager, taken from its provider on every request,
 * to the module's provideNewsGalleryPresenter and rejecting a null result. Callers obtain the
 * factory through create and the presenter through get.
 */
package com.belrarix.newsApp.di;

import com.belrarix.newsApp.data.api.APIManager;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsGalleryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNewsGalleryPresenterFactory implements Factory<INewsGalleryPresenter> {
  /**
   * Module whose method does the construction; get calls it anew each time.
   */
  private final AppModule module;

  private final Provider<APIManager> apiManagerProvider;

  public AppModule_ProvideNewsGalleryPresenterFactory(
      AppModule module, Provider<APIManager> apiManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public INewsGalleryPresenter get() {
    // Nothing is cached here, and the component does not wrap this factory in DoubleCheck, so each
    // get reaches the module again. A null result throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideNewsGalleryPresenter(apiManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INewsGalleryPresenter> create(
      AppModule module, Provider<APIManager> apiManagerProvider) {
    return new AppModule_ProvideNewsGalleryPresenterFactory(module, apiManagerProvider);
  }
}
