/*
 * Callback for a click in a NewsFlipViewAdapter. It receives the adapter, the clicked view, its
 * position and an int id.
 */
package com.belrarix.newsApp.ui.view.news.listener;

import android.view.View;

import com.belrarix.newsApp.ui.view.news.adapter.NewsFlipViewAdapter;

public interface OnNewsFlipViewItemClickListener {

    void onNewsItemClick(NewsFlipViewAdapter adapter, View view, int position, int id);
}
