/*
 * Callback for a click in a NewsListRecyclerViewAdapter. It receives the adapter, the clicked
 * view, its position and the item's id as a String.
 */
package com.belrarix.newsApp.ui.view.news.listener;

import android.view.View;

import com.belrarix.newsApp.ui.view.news.adapter.NewsListRecyclerViewAdapter;

public interface OnNewsItemClickListener {

    void onNewsItemClick(NewsListRecyclerViewAdapter adapter, View view, int position, String itemId);
}
