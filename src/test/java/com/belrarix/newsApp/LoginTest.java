/*
 * Exercises login from the app's start. Sign-in events are fed in through AppHost, and the result
 * is read as the account type the app stores in MainActivity's preferences under
 * LoginManager.USER_ACCOUNT_TYPE, together with the current tab. In these tests account type 2
 * goes with the RSS tab, 1 with WEB and 0 with LOG. The last test walks through these cases with a
 * mock login server that answers in plist form.
 */
package com.belrarix.newsApp;

import android.support.v4.app.FragmentTabHost;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.view.View;

import com.belrarix.newsApp.data.login.LoginManager;
import com.belrarix.newsApp.ui.view.MainActivity;
import com.belrarix.newsApp.ui.view.settings.SettingsFragment;
import com.gigya.socialize.android.GSAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import stubserver.StubServers;

import static android.content.Context.MODE_PRIVATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in, log out and settings, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static String account() {
        // Gives "0" when nothing is stored, the same value a logout leaves.
        return MainActivity.getInstance().getPreferences(MODE_PRIVATE).getString(LoginManager.USER_ACCOUNT_TYPE, "0");
    }

    private static String tab(MainActivity activity) {
        return ((FragmentTabHost) activity.findViewById(R.id.tabhost)).getCurrentTabTag();
    }

    private static boolean visible(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Signs uid in from the settings tab and waits for the account type the answer leads to. */
    private static void signIn(String uid, String accountType) {
        // Switches to the settings tab first, so the tab checked afterwards was set by this
        // sign-in.
        MainActivity.getInstance().onSettingsItemSelected();
        AppHost.signIn(uid);
        // The account type is set after the login answer arrives, so the wait polls the stored
        // value.
        AppHost.waitUntil(() -> accountType.equals(account()));
    }

    @Test
    public void subscriberLogsInFromTheLoginViewAndSeesTheNews() {
        MainActivity activity = AppHost.start();
        activity.onRSSItemSelected();
        AppHost.idle();
        // A non-subscriber asking for news lands on the LOG tab with the not-logged layout.
        assertEquals("LOG", tab(activity));
        assertTrue(visible(activity, R.id.layout_notlogged));

        activity.findViewById(R.id.loginButton).performClick();
        // The stub must know the subscriber before the sign-in event, so that its answer grants
        // the subscription.
        StubServers.markSubscriber("subscriber14");
        AppHost.signIn("subscriber14");
        AppHost.waitUntil(() -> "2".equals(account()));
        AppHost.idle();

        assertEquals("RSS", tab(activity));
        assertTrue(visible(activity, R.id.layout_content));
        assertFalse(visible(activity, R.id.layout_notlogged));
    }

    @Test
    public void logoutEventShowsTheLoginViewAgain() {
        MainActivity activity = AppHost.startAsSubscriber("subscriber15");
        // A logout on the sign-in service's side alone brings the account back to "0" and the LOG
        // tab.
        GSAPI.getInstance().logout();
        AppHost.idle();

        assertEquals("0", account());
        assertEquals("LOG", tab(activity));
        assertTrue(visible(activity, R.id.layout_notlogged));
    }

    @Test
    public void settingsHaveTheNotificationsSwitchAndAnEntryThatFollowsTheLogin() {
        MainActivity activity = AppHost.start();
        SettingsFragment settings = openSettings(activity);
        SwitchPreferenceCompat notifications = (SwitchPreferenceCompat) settings.findPreference("sp_notificationsActive");
        assertTrue(notifications.isChecked());
        assertEquals(activity.getString(R.string.settings_login), settings.findPreference("sp_login").getTitle());

        // Row 0 is the notifications switch; tapping it stores false under its key.
        click(settings, 0);
        // The getter's default is true, so only a stored false passes.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("sp_notificationsActive", true));
        click(settings, 1);                      // login(): the sign-in screen, which signs nobody in
        assertEquals("0", account());

        StubServers.markSubscriber("subscriber16");
        AppHost.signIn("subscriber16");
        AppHost.waitUntil(() -> "2".equals(account()));
        settings = openSettings(activity);
        assertEquals(activity.getString(R.string.settings_logout), settings.findPreference("sp_login").getTitle());

        click(settings, 1);                      // logout()
        // Logout resets the account with no wait, and the row's title turns back to log in.
        assertEquals("0", account());
        assertEquals(activity.getString(R.string.settings_login), settings.findPreference("sp_login").getTitle());
    }

    private static SettingsFragment openSettings(MainActivity activity) {
        activity.onSettingsItemSelected();
        AppHost.idle();
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("SET");
    }

    /** Taps the settings row at this position. */
    private static void click(SettingsFragment settings, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // must be on screen; positions follow the XML order.
        settings.getListView().findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.idle();
    }

    @Test
    public void theLoginServersAnswerDecidesTheAccountType() throws Exception {
        MockWebServer login = new MockWebServer();
        // Answers are served in queue order, one per login request below: OK with "1", KO with
        // "2", a 500, then OK with no output.
        login.enqueue(plist("<key>code</key><string>OK</string><key>output</key><array><string>1</string></array>"));
        login.enqueue(plist("<key>code</key><string>KO</string><key>output</key><array><string>2</string></array>"));
        login.enqueue(new MockResponse().setResponseCode(500));
        login.enqueue(plist("<key>code</key><string>OK</string>"));
        login.start();
        // Points the app's login URL at this server instead of the login stub.
        MainActivity activity = AppHost.startWithLoginServer(login.url("/").toString());

        signIn("reader", "1");                   // "OK" without "2": logged in, web tab
        assertEquals("WEB", tab(activity));
        // The request body carries the UID as a UID= field.
        assertTrue(login.takeRequest().getBody().readUtf8().contains("UID=reader"));
        // The expected answers line up only if this UID-less sign-in sends no request, so the KO
        // answer goes to "refused".
        signIn(null, "0");                       // a user without UID: logged out
        assertEquals("LOG", tab(activity));
        signIn("refused", "1");                  // "KO" counts as no entitlement, even with a "2"
        assertEquals("WEB", tab(activity));
        signIn("failed", "0");                   // a failed request: logged out
        assertEquals("LOG", tab(activity));
        signIn("nooutput", "1");                 // no output array: no entitlement
        assertEquals("WEB", tab(activity));
        login.shutdown();
    }

    private static MockResponse plist(String dict) {
        // Wraps the dict entries in a plist document for the app's parser.
        return new MockResponse().setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?><plist version=\"1.0\"><dict>" + dict + "</dict></plist>");
    }
}
