/*
 * Maps pager positions to indices in a feed list by anchoring on the last foreground page: a
 * position's offset from that page is added to that page's feed index. onFeedChanged and onRefresh
 * move the anchor and then notify every registered listener with the new position.
 */
package com.belrarix.newsApp.ui.view;

import android.util.Log;

import com.belrarix.newsApp.data.api.pojo.Feed;

import java.util.ArrayList;
import java.util.List;

public class FeedPagerAdapterHelper {

    public interface FeedPagerAdapterHelperListener {
        void onPageChanged(int newFeedPos);
    }

    /**
     * Starting anchor position; it is public, static and mutable.
     */
    public static int BASE_POSITION = 1000;

    private int lastFgPosition = BASE_POSITION;
    private int lastFgPositionFeedIndex = 0;
    private List<Feed> feeds;

    private List<FeedPagerAdapterHelperListener> listeners;

    public FeedPagerAdapterHelper(List<Feed> feeds) {
        this.feeds = feeds;
        this.listeners = new ArrayList<>();
    }

    public void removeListener( FeedPagerAdapterHelperListener listener) {
        listeners.remove(listener);
    }

    public void addListener( FeedPagerAdapterHelperListener listener) {
        listeners.add(listener);
    }

    public Feed getFeedForPosition(int position) {
        // Feed index is relative to the last foreground page position
        int delta = (position-lastFgPosition);
        // Example: anchor at 1000 with feed index 2, so position 1003 gives delta 3 and index 5,
        // while 997 gives -1 and returns null.
        int idx = lastFgPositionFeedIndex + delta;
        if (idx < 0 || idx >= feeds.size()) return null;
        else return feeds.get(idx);
    }

    public void onFeedChanged(int newFeedPosition, Feed newFeed) {

        // indexOf gives -1 when the feed is not in the list, and then the anchor position itself
        // maps to null.
        int idx = feeds.indexOf(newFeed);
        Log.i("TAG-FMA", "onFeedChanged: " + idx);

        this.lastFgPosition = newFeedPosition;
        this.lastFgPositionFeedIndex = idx;

        for (FeedPagerAdapterHelperListener li : listeners) {
            li.onPageChanged(newFeedPosition);
        }

    }

    public void onRefresh(int newFeedPosition) {
        this.lastFgPosition = newFeedPosition;
        // After a refresh the anchor page shows the first feed.
        this.lastFgPositionFeedIndex = 0;

        for (FeedPagerAdapterHelperListener li : listeners) {
            li.onPageChanged(newFeedPosition);
        }
    }

}
