package com.belrarix.newsApp.ui.view.news.presenter;

import com.belrarix.newsApp.data.api.APIManager;
import com.belrarix.newsApp.data.api.CacheMode;
import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.data.api.pojo.Page;
import com.belrarix.newsApp.metric.MetricTracker;
import com.belrarix.newsApp.ui.view.FeedPagerAdapterHelper;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsListFragment;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsListFragmentPresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of one pager position: shows the feed the helper maps to that position and appends
 * the following feeds when the last page is reached.
 */
public class NewsListFragmentPresenter implements INewsListFragmentPresenter, FeedPagerAdapterHelper.FeedPagerAdapterHelperListener {

    private final APIManager apiManager;
    private final MetricTracker tracker;
    private final FeedPagerAdapterHelper helper;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private List<Feed> feeds;
    private int fgPosition;

    /**
     * Non-null only between onResume and onPause; onPause disposes every request, so their
     * results always find the view.
     */
    private INewsListFragment view;

    // Feed shown first, last feed appended and every page shown so far
    private Feed firstFeed;
    private Feed lastAppendedFeed;
    private List<Page> pages = new ArrayList<>();
    private boolean loadingMore;

    public NewsListFragmentPresenter(APIManager apiManager, MetricTracker tracker, FeedPagerAdapterHelper helper) {
        this.apiManager = apiManager;
        this.tracker = tracker;
        this.helper = helper;
    }

    @Override
    public void setFeedAndFgPosition(List<Feed> feeds, int fgPosition) {
        this.feeds = feeds;
        this.fgPosition = fgPosition;
    }

    @Override
    public void onPageVisited() {
        Feed feed = helper.getFeedForPosition(fgPosition);
        if (feed != null) {
            tracker.registerFeedVisited(feed);
        }
    }

    @Override
    public void onResume(INewsListFragment view) {
        this.view = view;
        helper.addListener(this);
        if (!pages.isEmpty() && sameFeed(helper.getFeedForPosition(fgPosition), firstFeed)) {
            // Back on screen (from an article, say): the pages already loaded, where the reader left them
            view.updateView(pages, false);
            view.showContent();
        } else {
            loadFirstBatch(CacheMode.CACHED);
        }
    }

    @Override
    public void onPause() {
        helper.removeListener(this);
        disposables.clear();
        loadingMore = false;
        view = null;
    }

    @Override
    public void onRefresh() {
        // The helper now maps this position to the first feed
        helper.onRefresh(fgPosition);
        loadFirstBatch(CacheMode.NOT_CACHED);
    }

    @Override
    public void onLastPageVisited() {
        if (loadingMore || feeds == null || lastAppendedFeed == null) return;
        int idx = feeds.indexOf(lastAppendedFeed);
        if (idx < 0 || idx + 1 >= feeds.size()) return;
        final Feed nextFeed = feeds.get(idx + 1);

        loadingMore = true;
        if (view != null) view.showLoadingMore(true);
        disposables.add(apiManager.getNewsFromChannel(nextFeed, CacheMode.CACHED)
                .subscribe(result -> {
                    loadingMore = false;
                    lastAppendedFeed = nextFeed;
                    pages.addAll(result);
                    view.updateView(pages, false);
                    view.showLoadingMore(false);
                }, throwable -> {
                    loadingMore = false;
                    view.showLoadingMore(false);
                }));
    }

    @Override
    public void onFeedVisited(Feed feed, Feed lastVisitedFeed) {
        helper.onFeedChanged(fgPosition, feed);
        tracker.registerFeedVisited(feed);
    }

    @Override
    public void onPageChanged(int newFeedPos) {
        // Another position moved the helper: follow it if this position now maps to another feed
        if (newFeedPos == fgPosition || view == null) return;
        if (!sameFeed(helper.getFeedForPosition(fgPosition), firstFeed)) {
            loadFirstBatch(CacheMode.CACHED);
        }
    }

    /**
     * Shows the feed the helper maps to this position from its first page; a position without a
     * feed shows the error layout.
     */
    private void loadFirstBatch(CacheMode cacheMode) {
        // A new first batch replaces any running request, load-more included
        disposables.clear();
        if (loadingMore) {
            loadingMore = false;
            if (view != null) view.showLoadingMore(false);
        }

        final Feed feed = helper.getFeedForPosition(fgPosition);
        firstFeed = feed;
        lastAppendedFeed = null;
        pages = new ArrayList<>();
        if (feed == null) {
            if (view != null) view.showError();
            return;
        }

        if (view != null) view.showLoading();
        disposables.add(apiManager.getNewsFromChannel(feed, cacheMode)
                .subscribe(result -> {
                    // Copy: APIManager replays the same list to later subscribers
                    pages = new ArrayList<>(result);
                    lastAppendedFeed = feed;
                    if (pages.isEmpty()) {
                        // Nothing to flip through; the error layout offers a retry
                        view.showError();
                    } else {
                        view.updateView(pages, true);
                        view.showContent();
                    }
                }, throwable -> view.showError()));
    }

    private static boolean sameFeed(Feed a, Feed b) {
        return a == null ? b == null : a.equals(b);
    }
}
