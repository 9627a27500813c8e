package com.belrarix.newsApp.ui.view.news.presenter;

import com.belrarix.newsApp.data.api.APIManager;
import com.belrarix.newsApp.data.api.CacheMode;
import com.belrarix.newsApp.data.api.pojo.Content;
import com.belrarix.newsApp.data.api.pojo.Feed;
import com.belrarix.newsApp.data.api.pojo.Item;
import com.belrarix.newsApp.data.api.pojo.Page;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsGallery;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsGalleryPresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Shows the detail media of one item, found by feed id, page position and 1-based slot.
 */
public class NewsGalleryPresenter implements INewsGalleryPresenter {

    private final APIManager apiManager;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private String channel;
    private int pagePosition;
    private int slot;

    /**
     * Non-null only between onResume and onPause; onPause disposes the request, so its result
     * always finds the view.
     */
    private INewsGallery view;

    public NewsGalleryPresenter(APIManager apiManager) {
        this.apiManager = apiManager;
    }

    @Override
    public void setChannelAndPosition(String channel, int pagePosition, int slot) {
        this.channel = channel;
        this.pagePosition = pagePosition;
        this.slot = slot;
    }

    @Override
    public void onResume(INewsGallery view) {
        this.view = view;
        view.showLoading();
        // APIManager keys its cache by feed id, so a feed with only the id finds it
        Feed feed = Feed.feed(channel, null, null, null, null);
        disposables.add(apiManager.getNewsFromChannel(feed, CacheMode.CACHED)
                .subscribe(pages -> {
                    Item item = Page.getItem(pages, pagePosition, slot);
                    if (item == null) {
                        this.view.dismissView();
                        return;
                    }
                    // the article's pictures: only the detail renditions
                    List<Content> detailContents = new ArrayList<>();
                    for (Content content : item.getMediaContents()) {
                        if (content.getRendition().equalsIgnoreCase("Detalle")) {
                            detailContents.add(content);
                        }
                    }
                    this.view.updateView(detailContents);
                    this.view.showContent();
                }, throwable -> {
                    this.view.dismissView();
                }));
    }

    @Override
    public void onPause() {
        disposables.clear();
        view = null;
    }
}
