/*
 * View contract for a gallery: loading and content states, filling from a list of Content, and
 * dismissal.
 */
package com.belrarix.newsApp.ui.view.news.ifaces;

import com.belrarix.newsApp.data.api.pojo.Content;

import java.util.List;

public interface INewsGallery {

    void showLoading();

    void showContent();

    void updateView(List<Content> galleryUrls);

    void dismissView();
}
