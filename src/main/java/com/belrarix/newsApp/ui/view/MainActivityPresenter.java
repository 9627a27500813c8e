/*
 * Tracks the resumed MainActivity and, while it is resumed, listens to LoginManager. On login it
 * shows the RSS tab, on login without subscription the web tab, and on logout the login tab.
 */
package com.belrarix.newsApp.ui.view;

import com.belrarix.newsApp.data.login.LoginManager;

public class MainActivityPresenter implements IMainActivityPresenter, LoginManager.OnLoginListener {

    private final LoginManager loginManager;

    MainActivity view;

    public MainActivityPresenter(LoginManager loginManager) {
        this.loginManager = loginManager;
    }
    @Override
    public void onPause() {
        // The view reference and the listener are released together, so login events stop arriving
        // while the activity is paused.
        view=null;
        loginManager.removeListener(this);
    }

    @Override
    public void onResume(MainActivity mainActivity) {
        this.view=mainActivity;
        loginManager.addListener(this);
    }

    @Override
    public boolean onRSSItemClickedShowLogin() {
        return !loginManager.isLogged();
    }

    @Override
    public void onLogin() {
        // RSS
        view.showRSS();
    }

    @Override
    public void onLoginOkWithoutSubscription() {
        // WEB
        view.onWebItemSelected();
    }

    @Override
    public void onLogout() {
        view.showLogin();
    }
}
