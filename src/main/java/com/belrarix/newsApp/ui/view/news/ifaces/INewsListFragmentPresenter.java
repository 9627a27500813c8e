/*
 * Presenter contract for INewsListFragment that receives the feed list with a fragment position
 * and is told of page visits, feed visits, refreshes and last-page visits.
 */
package com.belrarix.newsApp.ui.view.news.ifaces;

import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.ui.utils.IBaseFragmentPresenter;

import java.util.List;

public interface INewsListFragmentPresenter extends IBaseFragmentPresenter<INewsListFragment> {
    void setFeedAndFgPosition(List<Feed> feeds, int fgPosition);

    void onPageVisited();

    void onFeedVisited(Feed feed, Feed lastVisitedFeed);

    void onRefresh();

    void onLastPageVisited();
}
