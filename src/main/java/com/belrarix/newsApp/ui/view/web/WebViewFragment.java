/*
 * Builds the web tab as a single WebView created in code, with JavaScript on and a plain
 * WebViewClient, so links load in the same view instead of leaving the app. The first page is the
 * notificationURL argument when the arguments carry one, otherwise the web_url string resource. A
 * back press goes to the view's history before the host handles it.
 */
package com.belrarix.newsApp.ui.view.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrarix.newsApp.R;
import com.belrarix.newsApp.ui.view.listener.OnBackPressedListener;

/**
 * Web tab: shows the "notificationURL" argument when given, otherwise the site's address. Links
 * open inside the same view, and back walks its history first.
 */
public class WebViewFragment extends Fragment implements OnBackPressedListener {

    private static final String NOTIFICATION_URL_KEY = "notificationURL";

    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(getContext());
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        Bundle args = getArguments();
        // Missing arguments and a missing key both give null, which falls through to web_url.
        String url = (args != null) ? args.getString(NOTIFICATION_URL_KEY) : null;
        webView.loadUrl(url != null ? url : getString(R.string.web_url));

        return webView;
    }

    @Override
    public boolean onBackPressed() {
        // webView is still null before onCreateView runs, and returning false then leaves the back
        // press to the caller.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            // true tells the caller the press was used up here.
            return true;
        }
        return false;
    }
}
