/*
 * Opens from newIntent with a feed id, a page position and a slot, and hands these to the injected
 * presenter. The presenter then loads the item and drives this screen through showLoading,
 * showContent, updateView and dismissView. The screen is a single ViewPager built in code, and its
 * adapter reports taps back to onContentClick. Injection in onCreate must come before the
 * presenter is used, and setChannelAndPosition runs before onResume starts the load.
 */
package com.belrarix.newsApp.ui.view.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.belrarix.newsApp.App;
import com.belrarix.newsApp.data.api.pojo.Content;
import com.belrarix.newsApp.ui.view.news.adapter.NewsGalleryPagerAdapter;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsGallery;
import com.belrarix.newsApp.ui.view.news.ifaces.INewsGalleryPresenter;
import com.belrarix.newsApp.ui.view.news.listener.OnContentItemClickListener;

import java.util.List;

import javax.inject.Inject;

/**
 * Full screen gallery of one item's media. A tap on a video plays it, a tap on a picture closes
 * the gallery.
 */
public class GalleryActivity extends AppCompatActivity implements INewsGallery, OnContentItemClickListener {

    /**
     * Keys written by newIntent and read back in onCreate, so both sides must use the same names.
     */
    private static final String EXTRA_CHANNEL = "channel";
    private static final String EXTRA_PAGE_POSITION = "pagePosition";
    private static final String EXTRA_ITEM_IN_PAGE = "itemInPage";

    @Inject
    INewsGalleryPresenter presenter;

    private ViewPager viewPager;
    private NewsGalleryPagerAdapter adapter;

    public static Intent newIntent(Context context, String channel, int pagePosition, int itemInPage) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra(EXTRA_CHANNEL, channel);
        intent.putExtra(EXTRA_PAGE_POSITION, pagePosition);
        intent.putExtra(EXTRA_ITEM_IN_PAGE, itemInPage);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the presenter field. It has to come before the presenter is called further down.
        App.getAppComponent().inject(this);

        // A ViewPager needs an id to save and restore its state (ViewCompat: minSdk is 16)
        viewPager = new ViewPager(this);
        viewPager.setId(ViewCompat.generateViewId());
        adapter = new NewsGalleryPagerAdapter(this, false);
        // Taps on a page come back to onContentClick.
        adapter.setOnContentItemClickListener(this);
        viewPager.setAdapter(adapter);
        setContentView(viewPager);

        Intent intent = getIntent();
        // Missing extras fall back to page 0 and slot 1, the first slot, and the channel is then
        // null.
        presenter.setChannelAndPosition(intent.getStringExtra(EXTRA_CHANNEL),
                intent.getIntExtra(EXTRA_PAGE_POSITION, 0),
                intent.getIntExtra(EXTRA_ITEM_IN_PAGE, 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void showLoading() {
        // The pager is the whole content view, so hiding it leaves a blank screen while the
        // presenter loads.
        viewPager.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showContent() {
        viewPager.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateView(List<Content> contents) {
        adapter.setData(contents);
        // The new list is not drawn until notifyDataSetChanged() is called.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void dismissView() {
        finish();
    }

    @Override
    public void onContentClick(Content content) {
        if (content.isVideo()) {
            // VideoActivity chooses between the YouTube id and the url itself, so both are passed.
            startActivity(VideoActivity.newIntent(this, content.getUrl(), content.getYoutubeId()));
        } else {
            dismissView();
        }
    }
}
