package com.belrarix.newsApp.ui.view.news.ifaces;

import android.support.v4.app.Fragment;

import com.belrarix.newsApp.data.api.pojo.Content;
import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.ui.utils.IBaseFragmentPresenter;

/**
 * The page position and item position are passed separately. onViewVisited receives the current
 * visibility.
 */
public interface INewsFragmentPresenter extends IBaseFragmentPresenter<INewsFragment> {
    void onViewVisited(boolean visible);

    void setFeedAndItemPosition(Feed feed, int pagePosition, int itemPosition);

    void onContentClicked(Fragment fragment, Content content);
}
