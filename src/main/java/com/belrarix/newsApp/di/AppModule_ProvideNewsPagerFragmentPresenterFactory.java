/*
 * Supplies the news pager presenter from a module method that takes no arguments, and throws
 * NullPointerException when that method returns null. The component wraps this factory in
 * DoubleCheck, so the module is asked only once per component.
 */
package com.belrarix.newsApp.di;

import com.belrarix.newsApp.ui.view.news.ifaces.INewsPagerFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNewsPagerFragmentPresenterFactory
    implements Factory<INewsPagerFragmentPresenter> {
  private final AppModule module;

  public AppModule_ProvideNewsPagerFragmentPresenterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public INewsPagerFragmentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideNewsPagerFragmentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INewsPagerFragmentPresenter> create(AppModule module) {
    return new AppModule_ProvideNewsPagerFragmentPresenterFactory(module);
  }
}
