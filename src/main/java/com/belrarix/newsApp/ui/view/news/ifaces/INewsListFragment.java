/*
 * List view contract with loading, content and error states, a load-more indicator, and updates
 * that take a page list and a first-page flag.
 */
package com.belrarix.newsApp.ui.view.news.ifaces;

import com.belrarix.newsApp.data.api.pojo.Page;

import java.util.List;

public interface INewsListFragment {
    void showLoading();

    void showContent();

    void showError();

    void showLoadingMore(boolean visible);

    void updateView(List<Page> pages, boolean firstPage);
}
