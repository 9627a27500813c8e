/*
 * Displays the page whose address arrives under the MainActivity.SPLASH_URL extra in a WebView
 * that fills the activity, with JavaScript on and links opening inside the same view.
 */
package com.belrarix.newsApp.ui.view.news;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrarix.newsApp.App;
import com.belrarix.newsApp.ui.view.MainActivity;

/**
 * Shows the page passed under MainActivity.SPLASH_URL in a full-screen web view.
 */
public class WebViewSplashActivity extends AppCompatActivity {

    /**
     * Silences the lint warning about setJavaScriptEnabled(true) below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);

        WebView webView = new WebView(this);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);

        webView.loadUrl(getIntent().getStringExtra(MainActivity.SPLASH_URL));
    }
}
