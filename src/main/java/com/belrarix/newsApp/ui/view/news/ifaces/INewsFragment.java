/*
 * View contract for a news fragment: loading and content states, filling from a Feed and an Item,
 * and dismissal.
 */
package com.belrarix.newsApp.ui.view.news.ifaces;

import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.data.api.pojo.Item;

public interface INewsFragment {

    void showLoading();

    void showContent();

    void updateView(Feed feed, Item item);

    void dismissView();
}
