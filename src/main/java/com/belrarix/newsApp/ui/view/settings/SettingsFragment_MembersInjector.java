/*
 * Sets SettingsFragment's loginManager from a Provider held since construction. injectMembers
 * throws NullPointerException for a null fragment, and the static injectLoginManager writes the
 * field without that check.
 */
package com.belrarix.newsApp.ui.view.settings;

import com.belrarix.newsApp.data.login.LoginManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<LoginManager> loginManagerProvider;

  public SettingsFragment_MembersInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<LoginManager> loginManagerProvider) {
    return new SettingsFragment_MembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read at each injection, so each fragment gets whatever instance the provider
    // returns at that moment.
    instance.loginManager = loginManagerProvider.get();
  }

  public static void injectLoginManager(
      SettingsFragment instance, Provider<LoginManager> loginManagerProvider) {
    instance.loginManager = loginManagerProvider.get();
  }
}
