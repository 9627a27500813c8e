/*
 * View contract with a loading layout and a content view.
 */
package com.belrarix.newsApp.ui.view.news.ifaces;

public interface INewsVerticalPagerFragment {

    void showLoadingLayout();

    void showContentView();

}
