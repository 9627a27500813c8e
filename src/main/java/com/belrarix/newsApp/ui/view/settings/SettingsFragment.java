/*
 * Shows the settings screen from R.xml.preferences and keeps its login row in step with
 * LoginManager. Injection runs in onCreate before the preferences are built. A tap on the row
 * calls logout or login depending on isLogged. From onResume to onPause the fragment is registered
 * as a login listener, so each login callback refreshes the row's title, and the refresh in
 * onResume covers changes made while it was paused.
 */
package com.belrarix.newsApp.ui.view.settings;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.belrarix.newsApp.App;
import com.belrarix.newsApp.R;
import com.belrarix.newsApp.data.login.LoginManager;

import javax.inject.Inject;

/**
 * Settings tab. The login entry reads "log out" while a subscriber is logged in and "log in"
 * otherwise, and a tap does the matching action.
 */
public class SettingsFragment extends PreferenceFragmentCompat implements LoginManager.OnLoginListener {

    /**
     * Key of the login row in the preferences XML; both the click hookup and the title refresh
     * look the row up by it.
     */
    private static final String LOGIN_KEY = "sp_login";

    @Inject
    LoginManager loginManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, which calls onCreatePreferences.
        App.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);

        Preference loginPreference = findPreference(LOGIN_KEY);
        // A preferences file without this row leaves the screen without the login action rather
        // than failing.
        if (loginPreference != null) {
            loginPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    if (loginManager.isLogged())
                        loginManager.logout();
                    else
                        loginManager.login();
                    // Returning true marks the click as handled.
                    return true;
                }
            });
        }
        // The title is set here as well because listener registration only starts in onResume.
        updateLoginTitle();
    }

    @Override
    public void onResume() {
        super.onResume();
        loginManager.addListener(this);
        // Catches any login change made while the fragment was not listening.
        updateLoginTitle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered on pause, so a paused fragment gets no callbacks.
        loginManager.removeListener(this);
    }

    @Override
    public void onLogin() {
        updateLoginTitle();
    }

    @Override
    public void onLogout() {
        updateLoginTitle();
    }

    /**
     * A login that is OK but without a subscription still refreshes the title, since the title
     * follows isLogged alone.
     */
    @Override
    public void onLoginOkWithoutSubscription() {
        updateLoginTitle();
    }

    private void updateLoginTitle() {
        Preference loginPreference = findPreference(LOGIN_KEY);
        if (loginPreference != null) {
            // isLogged true gives settings_logout, false gives settings_login.
            loginPreference.setTitle(loginManager.isLogged() ? R.string.settings_logout : R.string.settings_login);
        }
    }
}
