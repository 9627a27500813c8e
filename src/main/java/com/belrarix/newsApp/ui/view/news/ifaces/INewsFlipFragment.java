/*
 * Declares a single refresh callback for a flip fragment view.
 */
package com.belrarix.newsApp.ui.view.news.ifaces;

public interface INewsFlipFragment{
    void onRefresh();
}
