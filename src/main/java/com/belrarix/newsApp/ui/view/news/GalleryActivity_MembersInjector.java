/*
 * Injects GalleryActivity by assigning its presenter field from the Provider given at creation.
 * injectMembers rejects a null activity, and injectPresenter makes the same assignment as a static
 * call without that check.
 */
package com.belrarix.newsApp.ui.view.news;

import com.belrarix.newsApp.ui.view.news.ifaces.INewsGalleryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<INewsGalleryPresenter> presenterProvider;

  public GalleryActivity_MembersInjector(Provider<INewsGalleryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      Provider<INewsGalleryPresenter> presenterProvider) {
    return new GalleryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    // Fails early with a clear message rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again. Whether that yields a new presenter depends on how
    // the binding is scoped.
    instance.presenter = presenterProvider.get();
  }

  /**
   * There is no null check here, so a null instance fails on the field assignment.
   */
  public static void injectPresenter(
      GalleryActivity instance, Provider<INewsGalleryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
