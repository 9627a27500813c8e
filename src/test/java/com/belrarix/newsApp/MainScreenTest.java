/*
 * Starts the app through AppHost and checks the main screen: three toolbar icons, a three-item
 * bottom navigation, and a FragmentTabHost whose tag follows each choice as WEB, LOG, RSS or SET.
 * The web tab's WebView is taken as the first child of content_main and read through its shadow,
 * which records loaded URLs and back calls. Non-subscribers asking for news get LOG, and a
 * subscriber from startAsSubscriber gets RSS.
 */
package com.belrarix.newsApp;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrarix.newsApp.ui.view.MainActivity;
import com.belrarix.newsApp.ui.view.news.WebViewSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen, its tabs, the web tab, the back key and the full-screen link.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void openTheAppShowsToolbarNavigationAndTheSiteInTheWebTab() {
        MainActivity activity = AppHost.start();

        for (int id : new int[]{R.id.toolbar_web_icon, R.id.toolbar_rss_icon, R.id.toolbar_settings_icon}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertEquals(3, navigation.getMenu().size());
        assertEquals("WEB", tabs(activity).getCurrentTabTag());
        // The page the web tab opens when the start intent carries no link.
        assertEquals("https://aaaa.aa/", webTab(activity).getLastLoadedUrl());
    }

    @Test
    public void aPushedLinkOpensInTheWebTab() {
        // A VIEW intent's URI takes the place of the default page.
        MainActivity activity = AppHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://aaaa.aa/deportes/final-44")));

        assertEquals("https://aaaa.aa/deportes/final-44", webTab(activity).getLastLoadedUrl());
    }

    @Test
    public void navigationAndToolbarSwitchTabsAndNewsAskNonSubscribersToLogIn() {
        MainActivity activity = AppHost.start();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);

        // navigation_notifications selects SET, navigation_dashboard the news tab and
        // navigation_home WEB.
        navigation.setSelectedItemId(R.id.navigation_notifications);
        assertEquals("SET", tabs(activity).getCurrentTabTag());
        navigation.setSelectedItemId(R.id.navigation_dashboard);
        // Idles so the login view is laid out before isShown is checked.
        AppHost.idle();
        assertEquals("LOG", tabs(activity).getCurrentTabTag());
        assertTrue(activity.findViewById(R.id.loginButton).isShown());
        navigation.setSelectedItemId(R.id.navigation_home);
        assertEquals("WEB", tabs(activity).getCurrentTabTag());

        click(activity, R.id.toolbar_settings_icon);
        assertEquals("SET", tabs(activity).getCurrentTabTag());
        click(activity, R.id.toolbar_rss_icon);
        assertEquals("LOG", tabs(activity).getCurrentTabTag());
        click(activity, R.id.toolbar_web_icon);
        assertEquals("WEB", tabs(activity).getCurrentTabTag());
    }

    @Test
    public void newsIconAndDashboardShowTheNewsToASubscriber() {
        MainActivity activity = AppHost.startAsSubscriber("subscriber-3");
        // Moving to the web tab first makes the news icon's switch to RSS observable.
        click(activity, R.id.toolbar_web_icon);

        click(activity, R.id.toolbar_rss_icon);
        assertEquals("RSS", tabs(activity).getCurrentTabTag());
        assertTrue(activity.findViewById(R.id.viewPager).isShown());
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_dashboard);
        // For a subscriber the dashboard item keeps RSS rather than falling back to LOG.
        assertEquals("RSS", tabs(activity).getCurrentTabTag());
    }

    @Test
    public void backWalksTheWebHistoryThenClosesTheApp() {
        MainActivity activity = AppHost.start();
        ShadowWebView web = webTab(activity);
        // Two entries are pushed so the shadow reports a page to go back to.
        web.pushEntryToHistory("https://aaaa.aa/");
        web.pushEntryToHistory("https://aaaa.aa/nacional/obras-10234");

        // With history present, the first back press makes one goBack call and the activity stays
        // open.
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLinkOpensFullScreen() {
        MainActivity activity = AppHost.start();
        shadowOf((WebView) activity.findViewById(R.id.webView_dummy)).performSuccessfulPageLoadClientCallbacks();

        activity.showWebViewWithUrl("https://aaaa.aa/404");   // its page's title holds 404: not opened
        AppHost.idle();
        // The 404 page starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        activity.showWebViewWithUrl("https://aaaa.aa/portada/especial-7");
        AppHost.idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewSplashActivity.class.getName(), started.getComponent().getClassName());
        // The URL travels in the SPLASH_URL extra.
        assertEquals("https://aaaa.aa/portada/especial-7", started.getStringExtra(MainActivity.SPLASH_URL));
        WebViewSplashActivity splash = Robolectric.buildActivity(WebViewSplashActivity.class, started).setup().get();
        // The splash screen's content is a WebView that loads the URL it was given.
        View content = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://aaaa.aa/portada/especial-7", shadowOf((WebView) content).getLastLoadedUrl());
    }

    @Test
    public void notSubscribedNoticeShowsItsDialog() {
        MainActivity activity = AppHost.start();

        activity.showNoSuscribed();

        // The notice is the latest dialog shown; its title and body come from string resources.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.notsubdialog_title), ((TextView) dialog.findViewById(R.id.md_title)).getText().toString());
        assertEquals(activity.getString(R.string.notsubdialog_description), ((TextView) dialog.findViewById(R.id.md_content)).getText().toString());
    }

    private static FragmentTabHost tabs(MainActivity activity) {
        return activity.findViewById(R.id.tabhost);
    }

    private static ShadowWebView webTab(MainActivity activity) {
        // The web tab's WebView is the first child of content_main.
        View content = ((ViewGroup) activity.findViewById(R.id.content_main)).getChildAt(0);
        return shadowOf((WebView) content);
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idles after each click so the tab switch has finished before the assertions.
        AppHost.idle();
    }
}
