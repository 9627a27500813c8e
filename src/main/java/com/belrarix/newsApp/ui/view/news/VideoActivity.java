/*
 * Opens from newIntent with a url and a YouTube id and picks a player in onCreate. A non-empty id
 * wins even when a url is also present. Otherwise a non-empty url plays in a VideoView with media
 * controls, and with neither value the activity finishes at once. Only the WebView is kept in a
 * field so that onDestroy can release it.
 */
package com.belrarix.newsApp.ui.view.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.belrarix.newsApp.App;

/**
 * Plays a video: a YouTube id in the embedded YouTube player, otherwise the url (an mp4) in a
 * VideoView.
 */
public class VideoActivity extends AppCompatActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_YOUTUBE_ID = "youtubeId";

    private static final String YOUTUBE_EMBED_URL = "https://www.youtube.com/embed/";

    /**
     * Set only in the YouTube branch. It stays null for VideoView playback and when the activity
     * finishes early.
     */
    private WebView webView;

    public static Intent newIntent(Context context, String url, String youtubeId) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_YOUTUBE_ID, youtubeId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().inject(this);

        String url = getIntent().getStringExtra(EXTRA_URL);
        String youtubeId = getIntent().getStringExtra(EXTRA_YOUTUBE_ID);

        // TextUtils.isEmpty treats a missing extra (null) and "" the same way, so either one falls
        // through to the url.
        if (!TextUtils.isEmpty(youtubeId)) {
            webView = new WebView(this);
            webView.getSettings().setJavaScriptEnabled(true);
            // Keeps navigation inside this WebView
            webView.setWebViewClient(new WebViewClient());
            setContentView(webView);
            webView.loadUrl(YOUTUBE_EMBED_URL + youtubeId);
        } else if (!TextUtils.isEmpty(url)) {
            FrameLayout container = new FrameLayout(this);
            VideoView videoView = new VideoView(this);
            // WRAP_CONTENT with CENTER keeps the video at its own size in the middle of the
            // full-screen frame.
            container.addView(videoView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setContentView(container);

            MediaController mediaController = new MediaController(this);
            // Anchors the playback controls to the video view.
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            videoView.setVideoURI(Uri.parse(url));
            // Called right after setVideoURI. VideoView starts playing once the stream has been
            // prepared.
            videoView.start();
        } else {
            // Nothing to play
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity goes away. There is nothing to release in the
        // other two branches.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
