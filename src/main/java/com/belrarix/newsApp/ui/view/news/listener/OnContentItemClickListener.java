/*
 * Callback that receives the Content the user tapped. GalleryActivity registers itself through it.
 */
package com.belrarix.newsApp.ui.view.news.listener;

import com.belrarix.newsApp.data.api.pojo.Content;

public interface OnContentItemClickListener {

    void onContentClick(Content content);
}
