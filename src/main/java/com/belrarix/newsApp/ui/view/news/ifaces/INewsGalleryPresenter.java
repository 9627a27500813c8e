/*
 * Presenter for INewsGallery that also takes a channel string and two positions.
 */
package com.belrarix.newsApp.ui.view.news.ifaces;

import com.belrarix.newsApp.ui.utils.IBaseFragmentPresenter;

public interface INewsGalleryPresenter extends IBaseFragmentPresenter<INewsGallery> {
    void setChannelAndPosition(String channel, int position, int itemPosition);
}
