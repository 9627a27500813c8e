/*
 * Hosts four tab fragments in a FragmentTabHost, switched from the bottom navigation and the
 * toolbar icons. The RSS choice goes through the presenter, which sends a user who is not logged
 * in to the login tab instead. onCreate installs the SSL setup before super.onCreate, then injects
 * the presenters and binds the views before registering the tabs and selecting the web tab. A
 * hidden WebView preloads links passed to showWebViewWithUrl, and when the page title lacks "404"
 * it starts WebViewSplashActivity with the link under SPLASH_URL. The main presenter is attached
 * in onResume and released in onPause.
 */
package com.belrarix.newsApp.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.belrarix.newsApp.App;
import com.belrarix.newsApp.R;
import com.belrarix.newsApp.ui.view.listener.OnBackPressedListener;
import com.belrarix.newsApp.ui.view.news.WebViewSplashActivity;
import com.belrarix.newsApp.ui.view.news.fragment.NewsPagerFragment;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsListFragmentPresenter;
import com.belrarix.newsApp.ui.view.settings.SettingsFragment;
import com.belrarix.newsApp.ui.view.web.WebViewFragment;

import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;
import javax.net.ssl.SSLContext;

public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private String userAccountType = "0";
    private SharedPreferences userPreferences;
    private boolean isValidURL = true;
    /**
     * The link that showWebViewWithUrl loads in the dummy WebView, to open full screen once that
     * page has finished; null when none waits.
     */
    private String splashURL;
    @Inject
    IMainActivityPresenter presenter;
    @Inject
    INewsListFragmentPresenter presenterNewsList;
    @BindView(R.id.tabhost)
    FragmentTabHost tabHost;
    @BindView(R.id.navigation)
    BottomNavigationView navigation;
    @BindView(R.id.toolbar_web_icon)
    ImageView toolbarWeb;
    @BindView(R.id.toolbar_rss_icon)
    ImageView toolbarRSS;
    @BindView(R.id.toolbar_settings_icon)
    ImageView toolbarSettings;
    @BindView(R.id.webView_dummy)
    WebView webViewDummy;
    private static String TAB_WEB_KEY = "WEB";
    private static String TAB_RSS_KEY = "RSS";
    private static String TAB_SET_KEY = "SET";
    private static String TAB_LOG_KEY = "LOG";
    private static String USER_PREFERENCES = "PM_PREFERENCES";
    public static String SPLASH_URL = "URL";
    /**
     * Set in onCreate and returned by getInstance, so it holds the most recently created activity.
     */
    private static MainActivity	_instance	=	null;
    private static final String USER_ACCOUNT_TYPE = "sp_userAccountType";


    public static MainActivity getInstance()	{
        return _instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this._instance	=	this;
        // Fix SSLContext on API 19 and below
        initializeSSLContext(this);

        userPreferences = getPreferences(Context.MODE_PRIVATE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Fills presenter and presenterNewsList; the presenter is first used in onResume, which
        // runs after this.
        App.getAppComponent().inject(this);

        // The view fields stay null until this binding, so navigation and tabHost must not be used
        // above this line.
        ButterKnife.bind(this);

        navigation.setOnNavigationItemSelectedListener(this);

        tabHost.setup(this, getSupportFragmentManager(), R.id.content_main);
        tabHost.removeView(tabHost.getChildAt(1));

        // The launching intent's data URI, if there is one, reaches the web tab's fragment as its
        // arguments.
        setupTabs(getIntent().getData());

        tabHost.setCurrentTabByTag(TAB_WEB_KEY);

        webViewDummy.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Any title containing "404" anywhere marks the page as invalid, and any other
                // title marks it valid.
                if (view.getTitle().contains("404")) {
                    isValidURL = false;
                }else {
                    isValidURL = true;
                }
                // The flag is known only now, when the page has finished
                if(isValidURL && splashURL != null){
                    Intent splashActivityIntent=new Intent(MainActivity.this, WebViewSplashActivity.class);
                    splashActivityIntent.putExtra(SPLASH_URL, splashURL);
                    startActivity(splashActivityIntent);
                }
                // This is cleared on every finished page, valid or not. As a result, one
                // showWebViewWithUrl call starts at most one splash activity, and a 404 simply
                // drops the link.
                splashURL = null;
            }
        });

    }

    /**
     * Registers the four tabs; with a null uri the web fragment gets an empty bundle.
     */
    private void setupTabs(Uri uri) {
        Bundle extras = new Bundle();
        if(uri != null)
            extras.putString("notificationURL", uri.toString());

        // Tags double as the fragment tags in the support fragment manager, which onBackPressed
        // relies on.
        tabHost.addTab(tabHost.newTabSpec(TAB_WEB_KEY).setIndicator(""), WebViewFragment.class, extras);
        tabHost.addTab(tabHost.newTabSpec(TAB_RSS_KEY).setIndicator(""), NewsPagerFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec(TAB_SET_KEY).setIndicator(""), SettingsFragment.class, null);
        // The login tab uses NewsPagerFragment under its own tag, so it gets a fragment instance
        // separate from the RSS tab's.
        tabHost.addTab(tabHost.newTabSpec(TAB_LOG_KEY).setIndicator(""), NewsPagerFragment.class, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter drops its view reference and its login listener here.
        presenter.onPause();
        presenterNewsList.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume(this);

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_dashboard:
                // Si el usuario todavía no hizo login se carga el login (en lugar del RSS)
                if(presenter.onRSSItemClickedShowLogin())
                    tabHost.setCurrentTabByTag(TAB_LOG_KEY);
                else
                    tabHost.setCurrentTabByTag(TAB_RSS_KEY);
                break;

            case R.id.navigation_home:
                tabHost.setCurrentTabByTag(TAB_WEB_KEY);
                break;

            case R.id.navigation_notifications:
                tabHost.setCurrentTabByTag(TAB_SET_KEY);
                break;
        }

        // Returning true marks the tapped item as selected, even for an id that matches no case.
        return true;
    }

    @OnClick(R.id.toolbar_rss_icon)
    public void onRSSItemSelected() {
        // Routes through the navigation handler so the toolbar icon applies the same login check
        // as the bottom item.
        onNavigationItemSelected(navigation.getMenu().findItem(R.id.navigation_dashboard));
    }

    @OnClick(R.id.toolbar_web_icon)
    public void onWebItemSelected() {
        tabHost.setCurrentTabByTag(TAB_WEB_KEY);
    }

    @OnClick(R.id.toolbar_settings_icon)
    public void onSettingsItemSelected() {
        tabHost.setCurrentTabByTag(TAB_SET_KEY);
    }


    /******************************/
    //region PUBLIC

    public void showNoSuscribed() {
        (new MaterialDialog.Builder(this))
                .title(R.string.notsubdialog_title)
                .content(R.string.notsubdialog_description)
                .positiveText(R.string.notsubdialog_okbutton).show();

    }

    public void showRSS() {
        tabHost.setCurrentTabByTag(TAB_RSS_KEY);
    }

    public void showLogin() {
        tabHost.setCurrentTabByTag(TAB_LOG_KEY);
    }


    //endregion

    @Override
    public void onBackPressed() {
        Fragment fragment  = getSupportFragmentManager().findFragmentByTag(tabHost.getCurrentTabTag());
        if (fragment instanceof OnBackPressedListener) {
            // The fragment returns true when it handled back itself; otherwise the activity
            // finishes.
            boolean propagateEvent = !((OnBackPressedListener)fragment).onBackPressed();
            if (propagateEvent) {
                finish();
            }
        }
        else {
            // Tabs whose fragment does not handle back close the activity directly.
            finish();
        }
    }

    public static void initializeSSLContext(Context mContext) {
        // Runs only on API 19 and below; newer devices skip both steps.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                // The returned context is discarded; this only reports, through the stack trace, a
                // missing TLSv1.2.
                SSLContext.getInstance("TLSv1.2");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            try {
                // Play services updates the security provider; when it cannot, the error is
                // printed and startup continues.
                ProviderInstaller.installIfNeeded(mContext.getApplicationContext());
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            }
        }
    }

    public void showWebViewWithUrl(String urlString) {
            // The dummy WebView's client opens it full screen when the page finishes without a 404
            splashURL = urlString;
            // The outcome arrives later through the client's onPageFinished, not from this call.
            webViewDummy.loadUrl(urlString);
    }
}
