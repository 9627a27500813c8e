/*
 * Starts an activity that shows one NewsFragment for a feed, a page position and a 1-based slot.
 * newIntent packs these values, and on a fresh start onCreate unpacks them into
 * NewsFragment.newInstance. No layout file is used, because the fragment goes straight into the
 * window's content area.
 */
package com.belrarix.newsApp.ui.view.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.ui.view.news.fragment.NewsFragment;

/**
 * Hosts one NewsFragment for an item given by feed, page position and 1-based slot.
 */
public class NewsActivity extends AppCompatActivity {

    private static final String EXTRA_FEED = "feed";
    private static final String EXTRA_PAGE_POSITION = "pagePosition";
    private static final String EXTRA_ITEM_IN_PAGE = "itemInPage";

    public static Intent newIntent(Context context, Feed feed, int pagePosition, int itemInPage) {
        Intent intent = new Intent(context, NewsActivity.class);
        // The Feed travels as a Serializable extra, which matches the cast when it is read back in
        // onCreate.
        intent.putExtra(EXTRA_FEED, feed);
        intent.putExtra(EXTRA_PAGE_POSITION, pagePosition);
        intent.putExtra(EXTRA_ITEM_IN_PAGE, itemInPage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment itself
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Feed feed = (Feed) intent.getSerializableExtra(EXTRA_FEED);
            // Missing extras default to page 0 and slot 1, the first slot.
            NewsFragment fragment = NewsFragment.newInstance(feed,
                    intent.getIntExtra(EXTRA_PAGE_POSITION, 0),
                    intent.getIntExtra(EXTRA_ITEM_IN_PAGE, 1));
            // android.R.id.content is the window's own content frame. The commit is asynchronous,
            // so the fragment is not attached yet when onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment)
                    .commit();
        }
    }
}
