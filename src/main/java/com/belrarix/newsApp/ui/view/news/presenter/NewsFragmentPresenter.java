package com.belrarix.newsApp.ui.view.news.presenter;

import android.support.v4.app.Fragment;

import com.belrarix.newsApp.data.api.APIManager;
import com.belrarix.newsApp.data.api.CacheMode;
import com.belrarix.newsApp.data.api.pojo.Content;
import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.data.api.pojo.Item;
import com.belrarix.newsApp.data.api.pojo.Page;
import com.belrarix.newsApp.metric.MetricTracker;
import com.belrarix.newsApp.ui.view.news.GalleryActivity;
import com.belrarix.newsApp.ui.view.news.VideoActivity;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsFragment;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsFragmentPresenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Shows one item, found by its feed, its page in that feed and its 1-based slot in the page.
 */
public class NewsFragmentPresenter implements INewsFragmentPresenter {

    private final APIManager apiManager;
    private final MetricTracker tracker;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private Feed feed;
    private int pagePosition;
    private int slot;

    // First visit of this item, and whether that visit has been reported yet
    private boolean firstVisit;
    private boolean visitRegistered;

    /**
     * Non-null only between onResume and onPause; onPause disposes the request, so its result
     * always finds the view.
     */
    private INewsFragment view;

    public NewsFragmentPresenter(APIManager apiManager, MetricTracker tracker) {
        this.apiManager = apiManager;
        this.tracker = tracker;
    }

    @Override
    public void setFeedAndItemPosition(Feed feed, int pagePosition, int slot) {
        this.feed = feed;
        this.pagePosition = pagePosition;
        this.slot = slot;
    }

    @Override
    public void onViewVisited(boolean visible) {
        // Called before onResume gives the view; onResume reports the visit
        this.firstVisit = visible;
    }

    @Override
    public void onResume(INewsFragment view) {
        this.view = view;
        view.showLoading();
        disposables.add(apiManager.getNewsFromChannel(feed, CacheMode.CACHED)
                .subscribe(pages -> {
                    Item item = Page.getItem(pages, pagePosition, slot);
                    if (item == null) {
                        // The item is gone from the feed
                        this.view.dismissView();
                        return;
                    }
                    this.view.updateView(feed, item);
                    this.view.showContent();
                    if (firstVisit && !visitRegistered) {
                        visitRegistered = true;
                        tracker.registerNewsItemVisited(feed, item);
                    }
                }, throwable -> {
                    this.view.dismissView();
                }));
    }

    @Override
    public void onPause() {
        disposables.clear();
        view = null;
    }

    @Override
    public void onContentClicked(Fragment fragment, Content content) {
        if (content.isVideo()) {
            fragment.startActivity(VideoActivity.newIntent(fragment.getContext(), content.getUrl(), content.getYoutubeId()));
        } else {
            fragment.startActivity(GalleryActivity.newIntent(fragment.getContext(), feed.getId(), pagePosition, slot));
        }
    }
}
