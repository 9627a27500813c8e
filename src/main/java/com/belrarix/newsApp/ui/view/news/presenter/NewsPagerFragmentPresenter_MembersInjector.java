/*
 * Fills the presenter's loginManager field from a Provider given at construction, so the presenter
 * receives its LoginManager from outside instead of building one. The instance path through create
 * and injectMembers rejects a null presenter. The static injectLoginManager sets the field
 * straight from whatever provider it is passed.
 */
package com.belrarix.newsApp.ui.view.news.presenter;

import com.belrarix.newsApp.data.login.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsPagerFragmentPresenter_MembersInjector
    implements MembersInjector<NewsPagerFragmentPresenter> {
  private final Provider<LoginManager> loginManagerProvider;

  public NewsPagerFragmentPresenter_MembersInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<NewsPagerFragmentPresenter> create(
      Provider<LoginManager> loginManagerProvider) {
    return new NewsPagerFragmentPresenter_MembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(NewsPagerFragmentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether presenters share one LoginManager
    // depends on what the provider hands out.
    instance.loginManager = loginManagerProvider.get();
  }

  public static void injectLoginManager(
      NewsPagerFragmentPresenter instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }
}
