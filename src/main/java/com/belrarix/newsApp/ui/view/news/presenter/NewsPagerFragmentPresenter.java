/*
 * Keeps the pager fragment's view in step with the login state while it is resumed. onResume
 * stores the view, registers this presenter with LoginManager and picks the view from isLogged();
 * the login callbacks then switch it, and onPause unregisters the listener and drops the view.
 */
package com.belrarix.newsApp.ui.view.news.presenter;

import com.belrarix.newsApp.App;
import com.belrarix.newsApp.data.login.LoginManager;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsPagerFragment;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsPagerFragmentPresenter;

import javax.inject.Inject;

/**
 * Switches the pager fragment between the login view and the feeds, following the login state.
 */
public class NewsPagerFragmentPresenter implements INewsPagerFragmentPresenter, LoginManager.OnLoginListener {

    @Inject
    LoginManager loginManager;

    private INewsPagerFragment view;

    public NewsPagerFragmentPresenter() {
        // App.getAppComponent() is set only at the end of App.onCreate, so this presenter must be
        // built after the application has started; inject fills loginManager before any other
        // method uses it.
        App.getAppComponent().inject(this);
    }

    @Override
    public void onResume(INewsPagerFragment view) {
        this.view = view;
        loginManager.addListener(this);
        // The listener is removed in onPause, so a login or logout made while paused is picked up
        // only by this check.
        if (loginManager.isLogged()) {
            view.showContentView();
        } else {
            view.showLoginView();
        }
    }

    @Override
    public void onPause() {
        loginManager.removeListener(this);
        view = null;
    }

    @Override
    public void onLoginButtonClicked() {
        loginManager.login();
    }

    @Override
    public void onLogin() {
        if (view != null) view.showContentView();
    }

    @Override
    public void onLogout() {
        if (view != null) view.showLoginView();
    }

    @Override
    public void onLoginOkWithoutSubscription() {
        // Logged in, but the feeds are for subscribers only
        if (view != null) view.showLoginView();
    }
}
