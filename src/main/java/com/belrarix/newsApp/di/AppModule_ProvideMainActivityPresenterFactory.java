/*
 * Factory that creates the main-activity presenter through AppModule from the LoginManager its
 * provider supplies.
 */
package com.belrarix.newsApp.di;

import com.belrarix.newsApp.data.login.LoginManager;
import com.belrarix.newsApp.ui.view.IMainActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMainActivityPresenterFactory
    implements Factory<IMainActivityPresenter> {
  private final AppModule module;

  private final Provider<LoginManager> loginManagerProvider;

  public AppModule_ProvideMainActivityPresenterFactory(
      AppModule module,
      Provider<LoginManager> loginManagerProvider) {
    this.module = module;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public IMainActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideMainActivityPresenter(loginManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IMainActivityPresenter> create(
      AppModule module,
      Provider<LoginManager> loginManagerProvider) {
    return new AppModule_ProvideMainActivityPresenterFactory(module, loginManagerProvider);
  }
}
